package game.org;

/**
 * Set from the canvas at start.
 */
public class Settings {

    /**
     * The device has a touch screen.
     */
    public static boolean touchScreen = false;

    /**
     * The game is played with the pointer, so no key selection or key help is shown. A touch
     * screen shorter than 200 px is played with the keys, as SlotGame ignores its pointer events.
     */
    public static boolean pointerMode = false;
}
