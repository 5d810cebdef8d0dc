package engine.ui;

/**
 * A screen. The canvas calls update each frame while the screen is shown, and hands it the keys
 * and pointer events; keys arrive as the ButtonList.KEY_* codes, digits as their key codes.
 */
public abstract class Widget {

    /**
     * Draws the screen and moves its animations on by one frame.
     */
    public abstract void update();

    public void refreshState() {
    }

    public void onKey(int key) {
    }

    public void onKeyReleased(int key) {
    }

    public void onPointerPressed(int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
    }
}
