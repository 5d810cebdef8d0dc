package game.org;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * The game's sounds, played as tones.
 */
public class Sound {

    // notes of sounds 0 spin, 1 reel stop, 2 win and 3 bonus
    private static final int[] NOTES = {72, 60, 79, 84};
    private static final int TONE_LENGTH = 100;

    public void play(int id, int loops) {
        try {
            Manager.playTone(NOTES[id], TONE_LENGTH * loops, 80);
        } catch (MediaException e) {
            // the device has no tone generator
        }
    }

    /**
     * Wins vibrate on every phone; a phone without a vibrator ignores Display.vibrate.
     */
    public boolean isVibrationEnabled() {
        return true;
    }

    /**
     * Tones end on their own, so nothing is left playing to stop.
     */
    public void stopAll() {
    }
}
