package game.slots;

import static org.junit.Assert.assertEquals;

import game.org.GameState;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the offline spin, through the reply that buildOfflineReply builds for a spin.
 */
public class SpinRulesTest {

    private SlotGame game;

    @Before
    public void setUp() {
        game = new SlotGame();
        SlotGame.state = 2;
        SlotGame.offlineFreeSpinState = 0;
        SlotGame.offlineFreeSpins = 0;
        SlotGame.offlineBonusType = 0;
        SlotGame.lineCount = 15;
        SlotGame.totalBet = "0.75";
        GameState.creditsText = "99.25";
    }

    private String spin(int... draws) {
        SlotGame.random = new Draws(draws);
        return game.buildOfflineReply();
    }

    @Test
    public void aLineOfThreePaysItsShareOfTheBet() {
        // 5 5 5 on the middle row, line 0: 75 * 10 / 15 lines
        assertEquals("spin-ok~9975~50~2~3~4~2~3~5~5~5~6~7~8~9~2~8~9~1~0~5~6~7~-1~-1~0~0~",
                spin(2, 3, 4, 2, 3, 5, 5, 5, 6, 7, 8, 9, 2, 8, 9));
    }

    @Test
    public void leadingWildsKeepTheHigherPay() {
        // W W W 8 on line 0: three wilds pay 5 * 200, more than four 8s at 5 * 15
        SlotGame.lineCount = 1;
        SlotGame.totalBet = "0.05";
        assertEquals("spin-ok~10925~1000~2~3~4~2~3~0~0~0~8~7~8~9~2~6~9~1~0~5~6~7~-1~-1~0~0~",
                spin(2, 3, 4, 2, 3, 0, 0, 0, 8, 7, 8, 9, 2, 6, 9));
    }

    @Test
    public void scattersPayOnTheWholeBet() {
        // two scatters anywhere: 75 * 2, not split over the lines
        assertEquals("spin-ok~10075~150~2~3~4~2~3~10~5~6~10~7~8~9~2~8~9~1~-1~5~8~-1~-1~-1~0~0~",
                spin(2, 3, 4, 2, 3, 10, 5, 6, 10, 6, 7, 8, 9, 2, 8, 9));
    }

    @Test
    public void threeScattersAddFreeSpinsButDoNotTripleThisSpin() {
        // scatters 75 * 4 and 5 5 5 on line 0 at 50, then mode 1 with 10 free spins
        assertEquals("spin-ok~10275~350~10~3~4~2~3~5~5~5~6~10~8~9~2~10~9~2~-1~0~9~13~-1~-1~0~5~6~7~-1~-1~0~1~10~",
                spin(10, 3, 4, 2, 3, 5, 5, 5, 6, 10, 6, 8, 9, 2, 10, 6, 9));
    }
}
