/*
 * Drives the bonus pick game and the free-spin run through the emulated MIDlet, scripting every
 * random draw with Draws so that reel symbols and prizes are known in advance. The MIDlet is
 * started once for the class, so each test begins where the one before left the game. The
 * free-spin test relies on the first test having returned to the idle reels. Expected amounts are
 * worked out from the current total bet and credits, read back with ResourceBank.parseAmount, and
 * compared as the game's formatted money text.
 */
package game.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import engine.ui.ButtonList;
import engine.ui.ResourceBank;

import game.org.BonusSlot;
import game.org.GameState;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Runs in name order: the last test plays a second bonus game after the first one.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BonusTest {

    // 1 1 1 on line 0 and no other win
    private static final int[] BONUS_REELS = {2, 3, 4, 2, 3, 1, 1, 1, 6, 7, 8, 9, 2, 8, 9};

    @BeforeClass
    public static void start() {
        Play.start(128, 128);
        Play.playFromMenu();
    }

    /**
     * Casts the pick-screen button at the given index; the tests expect its pickState to be 2 once
     * it has been picked, and read its prizeText.
     */
    private static BonusSlot idol(int index) {
        return (BonusSlot) SlotGame.bonusButtons.items[index];
    }

    /**
     * Appends the pick draws after the 15 reel draws, so the spin uses up the reels first and the
     * bonus takes the picks in order; it then spins with key 51 and waits for state 4, the pick
     * screen.
     */
    private static void spinToBonus(int... picks) {
        int[] draws = new int[BONUS_REELS.length + picks.length];
        System.arraycopy(BONUS_REELS, 0, draws, 0, BONUS_REELS.length);
        System.arraycopy(picks, 0, draws, BONUS_REELS.length, picks.length);
        SlotGame.random = new Draws(draws);
        Play.key(51);
        Play.waitFor("the pick screen", () -> SlotGame.state == 4);
    }

    @Test
    public void aBonusFromTheTriggerBackToTheReels() {
        // The bet leaves the credits when the spin starts, and the bonus pays nothing until it
        // ends, so this is the balance expected throughout the pick screen.
        int credits = ResourceBank.parseAmount(GameState.creditsText) - ResourceBank.parseAmount(SlotGame.totalBet);
        // Pick draws 5, 0 and 9 come out as prizes of 10, 5 and 14 times the bet, in the order the
        // idols are picked.
        spinToBonus(5, 0, 9);
        assertEquals(3, SlotGame.bonusPicks);
        // items[3] stays disabled while picks remain, and is enabled again once the game is back
        // on the reels.
        assertFalse(SlotGame.mainButtons.items[3].enabled);
        Play.key(ButtonList.KEY_FIRE);
        assertEquals(2, idol(0).pickState);
        // a prize is 5 to 14 times the total bet over the coin value, shown in money
        int bet = ResourceBank.parseAmount(SlotGame.totalBet);
        assertEquals(ResourceBank.formatMoney(10 * bet), idol(0).prizeText);
        // The first prize is shown on the idol but is not yet added to the credits.
        assertEquals(ResourceBank.formatMoney(credits), GameState.creditsText);
        Play.key(ButtonList.KEY_RIGHT);
        Play.key(51);
        Play.key(ButtonList.KEY_SOFT_RIGHT);
        // No picks remain after these keys, so the win is the sum of the three prizes, 29 times
        // the bet; at a bet of 0.75 that is 21.75.
        assertEquals(0, SlotGame.bonusPicks - SlotGame.bonusPicksUsed);
        assertEquals(ResourceBank.formatMoney((10 + 5 + 14) * bet), SlotGame.winText);
        // The total reaches the credits only once the last pick is made.
        assertEquals(ResourceBank.formatMoney(credits + (10 + 5 + 14) * bet), GameState.creditsText);
        // Fire leaves the bonus and returns to state 0, the idle reels.
        Play.key(ButtonList.KEY_FIRE);
        assertEquals(0, SlotGame.state);
        assertTrue(SlotGame.mainButtons.items[3].enabled);
    }

    @Test
    public void freeSpinsRunToTheirEnd() {
        int credits = ResourceBank.parseAmount(GameState.creditsText);
        int bet = ResourceBank.parseAmount(SlotGame.totalBet);
        // The trigger spin takes 17 draws, which are the 15 cells plus one keep-draw for each
        // scatter after the first, and each of the 10 free spins takes 15 more.
        int[] draws = new int[17 + 10 * 15];
        // three scatters, on cells 5, 8 and 14
        System.arraycopy(new int[] {2, 3, 4, 2, 3, 10, 5, 6, 10, 6, 7, 8, 9, 2, 8, 10, 6}, 0, draws, 0, 17);
        // the first free spin wins 5 5 5 on line 0, the other nine nothing
        System.arraycopy(new int[] {2, 3, 4, 2, 3, 5, 5, 5, 6, 7, 8, 9, 2, 8, 9}, 0, draws, 17, 15);
        for (int spin = 1; spin < 10; spin++) {
            System.arraycopy(new int[] {2, 3, 4, 2, 3, 5, 6, 7, 8, 9, 8, 9, 2, 6, 5}, 0, draws, 17 + spin * 15, 15);
        }
        SlotGame.random = new Draws(draws);
        Play.key(51);
        Play.waitFor("the trigger spin", () -> SlotGame.state == 0);
        // Mode 1 with ten spins left follows the trigger, and items[1], which raises the line
        // count, is disabled for the run.
        assertEquals(1, SlotGame.freeSpinMode);
        assertEquals(10, SlotGame.freeSpinsLeft);
        assertTrue(SlotGame.showFreeSpins);
        assertFalse(SlotGame.mainButtons.items[1].enabled);
        // A single key 51 plays the whole run; the wait ends when mode 3 is reached and items[3]
        // is enabled again.
        Play.key(51);
        Play.waitFor("the end of the run", () -> SlotGame.freeSpinMode == 3 && SlotGame.mainButtons.items[3].enabled);
        assertEquals(0, SlotGame.freeSpinsLeft);
        assertFalse(SlotGame.showFreeSpins);
        assertTrue(SlotGame.mainButtons.items[2].enabled);
        // scatters pay 4 times the bet; the line win is tripled during the run
        int won = 4 * bet + 3 * (bet * 10 / SlotGame.lineCount);
        // Only the trigger spin costs the bet; the ten free spins are not charged.
        assertEquals(ResourceBank.formatMoney(credits - bet + won), GameState.creditsText);
        assertEquals(ResourceBank.formatMoney(won), SlotGame.winText);
    }

    @Test
    public void pickedIdolCantBePickedAgain() {
        // Three zero draws give every pick the same prize of 5 times the bet.
        spinToBonus(0, 0, 0);
        int picked = SlotGame.bonusButtons.selected;
        Play.key(ButtonList.KEY_FIRE);
        assertEquals(2, idol(picked).pickState);
        String prize = idol(picked).prizeText;
        // After a pick the selection moves off the picked idol, and moving left skips it as well,
        // so the next fire picks a different idol.
        assertNotEquals(picked, SlotGame.bonusButtons.selected);
        Play.key(ButtonList.KEY_LEFT);
        assertNotEquals(picked, SlotGame.bonusButtons.selected);
        Play.key(ButtonList.KEY_FIRE);
        // Two picks are counted, and the first idol keeps the prize text it showed.
        assertEquals(2, SlotGame.bonusPicksUsed);
        assertEquals(prize, idol(picked).prizeText);
    }
}
