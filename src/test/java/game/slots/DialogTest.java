/*
 * Checks the dialogs that a spin raises when the credits can't cover a bet or when the server
 * exchange fails, and where each dialog's buttons lead. Credits are forced by writing creditsText
 * directly before a spin with key 51. The MIDlet is started once and some tests end at the menu,
 * so each test first goes back to screen 2.
 */
package game.slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import engine.net.Connection;
import engine.net.Listener;
import engine.ui.ButtonList;
import engine.ui.Dialog;

import game.org.GameState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Runs in name order: the last test ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DialogTest {

    @BeforeClass
    public static void start() {
        Play.start(128, 128);
        Play.playFromMenu();
    }

    @Before
    public void inTheGame() {
        // Tests such as the cancel one leave the menu shown; this puts the next test back on
        // screen 2 before it spins.
        GameState.showScreen(2);
    }

    /**
     * The spin is expected to raise the dialog at once, without waiting for any frames.
     */
    private static void spinWithCredits(String credits, String dialogTitle) {
        GameState.creditsText = credits;
        Play.key(51);
        assertEquals(dialogTitle, Dialog.current.title);
    }

    /**
     * Fire dismisses the dialog and lands on the menu; playing again must then show a fresh game,
     * with 100.00 credits and the first reels.
     */
    private static void okThenNewGame() {
        Play.key(ButtonList.KEY_FIRE);
        assertNull(Dialog.current);
        assertTrue(GameState.canvas.shown instanceof SlotMenu);
        Play.playFromMenu();
        assertEquals("100.00", GameState.creditsText);
        assertArrayEquals(new int[] {3, 4, 5, 6, 7, 8, 9, 10, 2, 2, 3, 4, 5, 6, 7}, SlotGame.symbols);
    }

    @Test
    public void betExceedOkTakesTheSmallestBet() {
        // 0.50 is below the default total bet of 0.75, but a smaller bet would still fit.
        spinWithCredits("0.50", "BET EXCEED");
        // OK cuts the bet to the smallest: 1 line × level 1 × coin 0.05 = 0.05, and leaves the
        // credits untouched.
        Play.key(ButtonList.KEY_FIRE);
        assertSame(SlotMenu.mainScreen, GameState.canvas.shown);
        assertEquals(1, SlotGame.lineCount);
        assertEquals("1", SlotGame.betLevelText);
        assertEquals("0.05", SlotGame.coinValueText);
        assertEquals("0.05", SlotGame.totalBet);
        assertEquals("0.50", GameState.creditsText);
    }

    @Test
    public void betExceedCancelStartsANewGameAtTheMenu() {
        spinWithCredits("0.50", "BET EXCEED");
        // The right soft key cancels, which resets to a new game with 100.00 credits while the
        // menu is shown.
        Play.key(ButtonList.KEY_SOFT_RIGHT);
        assertTrue(GameState.canvas.shown instanceof SlotMenu);
        assertEquals("100.00", GameState.creditsText);
    }

    @Test
    public void creditsExceedWhenEvenTheSmallestCoinIsTooMuch() {
        // 0.04 is below even the smallest possible bet of 0.05, so a different dialog appears.
        spinWithCredits("0.04", "CREDITS EXCEED");
        okThenNewGame();
    }

    @Test
    public void gameOverAtZeroCredits() {
        // a spin first, so that the new game shows the first reels again
        SlotGame.random = new Draws(2, 3, 4, 2, 3, 5, 6, 7, 8, 9, 8, 9, 2, 6, 5);
        Play.key(51);
        Play.waitFor("the reels to stop", () -> SlotGame.state == 0);
        spinWithCredits("0.00", "GAME OVER");
        okThenNewGame();
    }

    @Test
    public void operationFailureOkEndsTheMidlet() {
        // a paid spin whose request can't be sent, then a reply of no known kind
        GameState.connection = new Connection() {
            public void send(String request, Listener listener) {
                throw new RuntimeException("no network");
            }
        };
        Play.key(51);
        // Kept so that the second failure dialog can be told apart from the first.
        Dialog sendFailure = Dialog.current;
        assertEquals("OPERATION FAILURE", sendFailure.title);
        // A reply passed straight to the game screen, with a kind the game doesn't recognise,
        // raises another failure dialog in place of the first.
        SlotMenu.mainScreen.onServerReply("unknown~");
        assertNotSame(sendFailure, Dialog.current);
        assertEquals("OPERATION FAILURE", Dialog.current.title);
        assertTrue(GameState.canvas.shown instanceof SlotMenu);
        Play.key(ButtonList.KEY_FIRE);
        // OK on this dialog ends the MIDlet, which shows once the emulator's current MIDlet is no
        // longer a GameState.
        Play.waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof GameState));
    }
}
