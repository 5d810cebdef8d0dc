/*
 * Plays by pointer on a 176 by 220 canvas, where the emulator reports a touch screen: a tap on
 * button 3 at height 120 spins, and a tap on an idol's position picks it.
 */
package game.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.GameAssets;
import game.org.BonusSlot;
import game.org.GameState;
import game.org.Settings;

import org.junit.BeforeClass;
import org.junit.Test;

public class PointerTest {

    @BeforeClass
    public static void start() {
        Play.start(176, 220);
        Play.playFromMenu();
    }

    @Test
    public void tapsSpinAndPickAnIdol() {
        assertTrue(Settings.touchScreen && Settings.pointerMode);
        // 1 1 1 on line 0 opens the bonus game
        SlotGame.random = new Draws(2, 3, 4, 2, 3, 1, 1, 1, 6, 7, 8, 9, 2, 8, 9, 0);
        Play.tap(GameAssets.buttonX[3], 120);
        // The 0.75 bet leaves 100.00 credits at 99.25 as soon as the tap lands.
        assertEquals("99.25", GameState.creditsText);
        Play.waitFor("the pick screen", () -> SlotGame.state == 4);
        Play.tap(GameAssets.bonusSlotPositions[5][0], GameAssets.bonusSlotPositions[5][1]);
        assertEquals(2, ((BonusSlot) SlotGame.bonusButtons.items[5]).pickState);
        assertEquals(1, SlotGame.bonusPicksUsed);
    }
}
