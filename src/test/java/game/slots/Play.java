package game.slots;

import engine.ui.ButtonList;

import game.org.GameState;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator inside the test JVM and plays it through the canvas.
 */
public final class Play {

    /**
     * Starts the MIDlet on a canvas of the given size, with Tones in place of its sound.
     */
    public static void start(int width, int height) {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice",
                "" + width, "" + height, "game.org.GameState"});
        GameState.sound = new Tones();
    }

    public static void key(int key) {
        GameState.canvas.keyPressed(key);
        GameState.canvas.keyReleased(key);
    }

    public static void tap(int x, int y) {
        GameState.canvas.pointerPressed(x, y);
        GameState.canvas.pointerReleased(x, y);
    }

    /**
     * Waits until the condition holds while the canvas loop runs its frames.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Chooses PLAY on the menu's main page, then runs the frames faster than the game's 50 ms.
     */
    public static void playFromMenu() {
        key(ButtonList.KEY_FIRE);
        GameState.setRefreshRate(5);
    }
}
