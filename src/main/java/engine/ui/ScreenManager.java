package engine.ui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas and its frame loop. It draws the shown screen, and an open Dialog over it, once a
 * period while ResourceBank.fullRepaint is set, and hands the keys and pointer events to the
 * dialog if one is open, else to the shown screen. Device key codes are the ButtonList.KEY_* codes.
 */
public class ScreenManager extends Canvas implements Runnable {

    /**
     * The game screen.
     */
    public Widget current;

    /**
     * The screen that is drawn and gets the input.
     */
    public Widget shown;

    /**
     * The frame period in milliseconds.
     */
    public int period = 50;
    private boolean running = false;

    public ScreenManager() {
        setFullScreenMode(true);
    }

    public void start() {
        running = true;
        new Thread(this).start();
    }

    public void stop() {
        running = false;
    }

    public void run() {
        while (running) {
            if (ResourceBank.fullRepaint) {
                repaint();
                serviceRepaints();
            }
            try {
                Thread.sleep(period);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Widget target() {
        return Dialog.current != null ? Dialog.current : shown;
    }

    public synchronized void paint(Graphics g) {
        ResourceBank.fullRepaint = false;
        ResourceBank.graphics = g;
        shown.update();
        if (Dialog.current != null) {
            Dialog.current.update();
        }
    }

    public synchronized void keyPressed(int key) {
        target().onKey(key);
        ResourceBank.fullRepaint = true;
    }

    public synchronized void keyReleased(int key) {
        target().onKeyReleased(key);
        ResourceBank.fullRepaint = true;
    }

    public synchronized void pointerPressed(int x, int y) {
        target().onPointerPressed(x, y);
        ResourceBank.fullRepaint = true;
    }

    public synchronized void pointerReleased(int x, int y) {
        target().onPointerReleased(x, y);
        ResourceBank.fullRepaint = true;
    }
}
