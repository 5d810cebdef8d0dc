package game.org;

import java.util.Random;

public class RandomSource {

    private final Random random = new Random();

    /**
     * Returns a number from 0 to bound - 1.
     */
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
