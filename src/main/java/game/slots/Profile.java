package game.slots;

/**
 * The player's game.
 */
public class Profile {

    /**
     * Set when the game has ended; the next refresh starts a new one from the starting credits.
     */
    public int resetPending = 0;
}
