/*
 * Covers a paid spin from the key press to the payout, the buttons that move the line count, the
 * cycling display of win entries, and taps on a 128 by 128 canvas. Draws fixes the reel symbols,
 * and the Tones installed by Play.start counts the sounds played. All tests share one running
 * MIDlet and work out expected amounts from its current bet and credits.
 */
package game.slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engine.ui.ButtonList;
import engine.ui.ResourceBank;

import game.GameAssets;
import game.org.GameState;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpinTest {

    @BeforeClass
    public static void start() {
        Play.start(128, 128);
        Play.playFromMenu();
    }

    @Test
    public void spinTakesTheBetAndPaysTheWinOnceTheReelsStop() {
        int credits = ResourceBank.parseAmount(GameState.creditsText);
        int bet = ResourceBank.parseAmount(SlotGame.totalBet);
        Tones tones = (Tones) GameState.sound;
        // Sound 1 is counted before the spin, so the check below needs only the increase.
        int stops = tones.count(1);
        SlotGame.random = new Draws(2, 3, 4, 2, 3, 5, 5, 5, 6, 7, 8, 9, 2, 8, 9);
        Play.key(51);
        // The bet leaves the credits as soon as the key is handled, before any frame runs.
        assertEquals(ResourceBank.formatMoney(credits - bet), GameState.creditsText);
        Play.waitFor("the reels to stop", () -> SlotGame.state == 0);
        int win = bet * 10 / SlotGame.lineCount;
        assertEquals(ResourceBank.formatMoney(credits - bet + win), GameState.creditsText);
        assertEquals(ResourceBank.formatMoney(win), SlotGame.winText);
        assertArrayEquals(new int[] {2, 3, 4, 2, 3, 5, 5, 5, 6, 7, 8, 9, 2, 8, 9}, SlotGame.symbols);
        // The spin plays sound 1 five more times.
        assertEquals(stops + 5, tones.count(1));
        assertTrue(SlotGame.mainButtons.items[3].enabled);
    }

    @Test
    public void lineButtonsMoveTheCountWithinOneToFifteen() {
        // Key 50 lowers the line count until items[2] is disabled at one line.
        while (SlotGame.mainButtons.items[2].enabled) {
            Play.key(50);
        }
        assertEquals(1, SlotGame.lineCount);
        assertEquals("1", SlotMenu.linesField.text);
        assertEquals(ResourceBank.formatMoney(SlotGame.betLevel * SlotGame.coinValue), SlotGame.totalBet);
        // Key 49 raises the count and enables items[2] again; further up, items[1] is disabled at
        // 15.
        Play.key(49);
        assertEquals(2, SlotGame.lineCount);
        assertTrue(SlotGame.mainButtons.items[2].enabled);
        while (SlotGame.mainButtons.items[1].enabled) {
            Play.key(49);
        }
        assertEquals(15, SlotGame.lineCount);
        assertEquals(ResourceBank.formatMoney(15 * SlotGame.betLevel * SlotGame.coinValue), SlotGame.totalBet);
        // from the fewer-button, left passes the disabled more-button
        assertEquals(2, SlotGame.mainButtons.selected);
        Play.key(ButtonList.KEY_LEFT);
        assertEquals(0, SlotGame.mainButtons.selected);
        Play.key(ButtonList.KEY_LEFT);
        assertEquals(3, SlotGame.mainButtons.selected);
    }

    @Test
    public void winEntriesShowInTurnThenAllLines() {
        // scatters on cells 8 and 10, and 5 5 5 on line 0
        SlotGame.random = new Draws(2, 3, 4, 2, 3, 5, 5, 5, 10, 7, 10, 6, 9, 2, 8, 9);
        Play.key(51);
        assertEquals(2, SlotGame.winLineCount);
        assertArrayEquals(new int[] {8, 10, -1, -1, -1}, SlotGame.winLineCells[0]);
        assertEquals(-1, SlotGame.winLines[0]);
        assertEquals(0, SlotGame.winLines[1]);
        List<String> seen = new ArrayList<String>();
        // Records each new display step while the reels are idle, holding the canvas lock while
        // reading, until at least three steps are seen and the last is the all-lines view.
        Play.waitFor("a pass through the entries", () -> {
            synchronized (GameState.canvas) {
                String now = SlotGame.showAllLines ? "all" : SlotGame.currentLine + ":" + SlotGame.animLength;
                if (SlotGame.state == 0 && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(now))) {
                    seen.add(now);
                }
                return seen.size() >= 3 && seen.get(seen.size() - 1).equals("all");
            }
        });
        // Each entry shows for its own blink length, and the all-lines view ends the pass.
        assertEquals("[0:" + GameAssets.scatterBlink.length + ", 1:" + GameAssets.lineBlink.length + ", all]",
                seen.subList(seen.size() - 3, seen.size()).toString());
    }

    @Test
    public void tapsAreIgnoredOnAShortTouchScreen() {
        assertTrue(SlotGame.mainButtons.items[3].enabled);
        String credits = GameState.creditsText;
        // On this 128 by 128 canvas, a tap at height 120 on the enabled button 3 neither spins nor
        // takes the bet.
        Play.tap(GameAssets.buttonX[3], 120);
        assertEquals(0, SlotGame.state);
        assertEquals(credits, GameState.creditsText);
    }
}
