/*
 * Exercises the in-game menu: leaving the game for it and coming back, changing lines, bet level
 * and coin value on its settings page, and its exit item. The menu is opened with the left soft
 * key, and navigation is scripted key by key through the keys helper. Settings edited on the menu
 * take effect only when the player returns to the game.
 */
package game.slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import engine.ui.ButtonList;

import game.org.GameState;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Runs in name order: the bet settings before the first spin, and the last test ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    @BeforeClass
    public static void start() {
        Play.start(128, 128);
        Play.playFromMenu();
    }

    /**
     * Presses and releases each key in turn, as Play.key does for a single one.
     */
    private static void keys(int... keys) {
        for (int key : keys) {
            Play.key(key);
        }
    }

    @Test
    public void menuButtonOpensTheMenuAndPlayReturnsToTheGame() {
        SlotGame.random = new Draws(2, 3, 4, 2, 3, 5, 6, 7, 8, 9, 8, 9, 2, 6, 5);
        Play.key(51);
        Play.waitFor("the reels to stop", () -> SlotGame.state == 0);
        String credits = GameState.creditsText;
        // A copy, so that later changes to the live array would not show up in the snapshot as
        // well.
        int[] symbols = SlotGame.symbols.clone();
        Play.key(ButtonList.KEY_SOFT_LEFT);
        assertTrue(GameState.canvas.shown instanceof SlotMenu);
        // Returning from the menu resumes the game as it was, with no new game started.
        Play.playFromMenu();
        assertSame(SlotMenu.mainScreen, GameState.canvas.shown);
        assertEquals(credits, GameState.creditsText);
        assertArrayEquals(symbols, SlotGame.symbols);
    }

    @Test
    public void betSettingsChangeOnReturnToTheGame() {
        Play.key(ButtonList.KEY_SOFT_LEFT);
        // SETTINGS, then 10 lines, bet 2 and coin 0.10 from the three lists
        keys(ButtonList.KEY_DOWN, ButtonList.KEY_FIRE, ButtonList.KEY_FIRE);
        keys(ButtonList.KEY_UP, ButtonList.KEY_UP, ButtonList.KEY_UP, ButtonList.KEY_UP, ButtonList.KEY_UP);
        keys(ButtonList.KEY_FIRE, ButtonList.KEY_DOWN, ButtonList.KEY_FIRE, ButtonList.KEY_DOWN, ButtonList.KEY_FIRE);
        keys(ButtonList.KEY_DOWN, ButtonList.KEY_FIRE, ButtonList.KEY_DOWN, ButtonList.KEY_FIRE);
        assertEquals("10", SlotMenu.linesField.text);
        assertEquals("2", SlotMenu.betField.text);
        assertEquals("0.10", SlotMenu.coinField.text);
        // The fields and the changed flag update at once, but the game keeps 15 lines and 0.75
        // until it is shown again.
        assertTrue(SlotGame.betChanged);
        assertEquals(15, SlotGame.lineCount);
        assertEquals("0.75", SlotGame.totalBet);
        // Back in the game the new settings apply: 10 lines × level 2 × coin 10 = 200, shown as
        // 2.00.
        keys(ButtonList.KEY_SOFT_LEFT, ButtonList.KEY_UP, ButtonList.KEY_FIRE);
        assertSame(SlotMenu.mainScreen, GameState.canvas.shown);
        assertEquals(10, SlotGame.lineCount);
        assertEquals(2, SlotGame.betLevel);
        assertEquals(10, SlotGame.coinValue);
        assertEquals("2.00", SlotGame.totalBet);
        SlotGame.random = new Draws(2, 3, 4, 2, 3, 5, 6, 7, 8, 9, 8, 9, 2, 6, 5);
        Play.key(51);
        // Once a spin starts, all three setting fields are disabled.
        assertFalse(SlotMenu.linesField.enabled || SlotMenu.betField.enabled || SlotMenu.coinField.enabled);
    }

    @Test
    public void theExitItemEndsTheMidlet() {
        // Opens the menu and picks the exit item, two places below the top.
        keys(ButtonList.KEY_SOFT_LEFT, ButtonList.KEY_DOWN, ButtonList.KEY_DOWN, ButtonList.KEY_FIRE);
        Play.waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof GameState));
    }
}
