package game.slots;

import game.org.RandomSource;

/**
 * Hands out scripted draws in order. Reels are drawn cell by cell in index order, so a script
 * of 15 symbols, with no symbol twice in a reel, gives those symbols; a second scatter takes one
 * more draw, above 5 to keep it.
 */
public class Draws extends RandomSource {

    private final int[] draws;
    private int next = 0;

    public Draws(int... draws) {
        this.draws = draws;
    }

    public int nextInt(int bound) {
        return draws[next++];
    }
}
