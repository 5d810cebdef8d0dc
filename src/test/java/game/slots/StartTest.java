/*
 * Checks the state a new game starts in, and the helpers that find, read and rewrite fields of a
 * tilde-separated reply. Setup only starts the MIDlet and leaves it on the menu.
 */
package game.slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.org.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    @BeforeClass
    public static void start() {
        Play.start(128, 128);
    }

    @Test
    public void playFromTheMenuShowsTheRefreshedReels() {
        // The menu is shown first, before PLAY is chosen.
        assertEquals("game.slots.SlotMenu", GameState.canvas.shown.getClass().getName());
        Play.playFromMenu();
        assertSame(SlotMenu.mainScreen, GameState.canvas.shown);
        assertEquals(0, SlotGame.state);
        assertEquals("100.00", GameState.creditsText);
        assertArrayEquals(SlotGame.INITIAL_REELS, SlotGame.symbols);
        // The defaults are 15 lines, bet level 1 and coin 0.05, which give 15 × 1 × 0.05 = 0.75.
        assertEquals("15", SlotGame.lineCountText);
        assertEquals("1", SlotGame.betLevelText);
        assertEquals("0.05", SlotGame.coinValueText);
        assertEquals("0.75", SlotGame.totalBet);
        assertTrue(SlotGame.mainButtons.items[3].enabled);
    }

    @Test
    public void tokenHelpers() {
        SlotGame game = SlotMenu.mainScreen;
        // Index 2 is where token 1 starts in "a~bc~d", just past the first tilde.
        assertEquals(2, game.indexOfToken("a~bc~d", 1));
        assertEquals("bc", game.getToken("a~bc~d", 1));
        assertEquals("d", game.getToken("a~bc~d", 2));
        assertEquals("a~X~d", game.replaceToken("a~bc~d", 1, "X"));
        // Token 3 lies past the last of the three tokens, so the index is -1 and the other two
        // helpers return null.
        assertEquals(-1, game.indexOfToken("a~bc~d", 3));
        assertNull(game.getToken("a~bc~d", 3));
        assertNull(game.replaceToken("a~bc~d", 3, "X"));
    }
}
