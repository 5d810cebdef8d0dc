/*
 * Starts the game and holds what its screens share in static fields. startApp builds the canvas,
 * loads fonts and images, copies the screen size from Fonts, then creates the sound, the
 * connection and the menu, whose constructor also builds the game screen and installs it on the
 * canvas. It then shows the menu and starts the frame loop. showScreen switches the canvas between
 * the menu and that game screen, and exit stops the loop and ends the MIDlet.
 */
package game.org;

import engine.net.Connection;
import engine.ui.Fonts;
import engine.ui.ResourceBank;
import engine.ui.ScreenManager;
import engine.ui.Widget;

import game.GameAssets;
import game.slots.SlotMenu;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet, and the state that the game's parts share.
 */
public class GameState extends MIDlet {

    public static Image headerImage;
    public static Image menuBackground;
    public static Image backgroundRight;
    public static Image creditsImage;
    public static Image gameBackground;
    public static Image winImage;

    /**
     * The strip of button icons.
     */
    public static Image buttonBackground;
    public static Font menuFont;
    public static int titleOffset;
    public static Sound sound;
    public static Display display;
    public static ScreenManager canvas;
    public static Connection connection;

    /**
     * Whole units, as text.
     */
    public static String startCredits = "100";
    /**
     * The credits text starts as the same text as startCredits.
     */
    public static String creditsText = startCredits;
    public static String helpText = "KEY 1: MORE LINES\nKEY 2: FEWER LINES\nKEY 3: SPIN";
    public static String sessionId = "offline";

    /**
     * 0 until the game screen has sent its first refresh.
     */
    public static int refreshed = 0;
    public static long lastActivity = 0L;

    private static GameState midlet;
    private static Widget menu;

    /**
     * Loads a PNG resource. A resource that is not required gives null when it can't be read.
     */
    public static Image loadImage(String name, boolean required) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            // A missing required resource stops start-up with an unchecked exception; an optional
            // one comes back null for the caller to check.
            if (required) {
                throw new RuntimeException("missing resource " + name);
            }
            return null;
        }
    }

    /**
     * Draws the soft key bar along the bottom of the screen, one colour a row.
     */
    public static void paintOverlay() {
        // Each entry of softKeyBar colours one 1 px row, so the bar is as tall as the array is
        // long and ends on the last screen row.
        int top = ResourceBank.screenHeight - GameAssets.softKeyBar.length;
        for (int row = 0; row < GameAssets.softKeyBar.length; row++) {
            ResourceBank.graphics.setColor(GameAssets.softKeyBar[row]);
            ResourceBank.graphics.drawLine(0, top + row, ResourceBank.screenWidth - 1, top + row);
        }
    }

    public static void setRefreshRate(int milliseconds) {
        canvas.period = milliseconds;
    }

    /**
     * Shows screen 1, the main menu, or 2, the game.
     */
    public static void showScreen(int screen) {
        // Any value other than 1 shows the game screen that SlotMenu placed in canvas.current.
        canvas.shown = screen == 1 ? menu : canvas.current;
        ResourceBank.fullRepaint = true;
    }

    public static void exit() {
        // destroyApp stops the frame loop before the MIDlet reports itself destroyed.
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }

    protected void startApp() {
        midlet = this;
        display = Display.getDisplay(this);
        // The canvas must exist before SlotMenu is built, because its constructor reads
        // GameState.canvas.
        canvas = new ScreenManager();
        menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        buttonBackground = loadImage("/ic.r", true);
        GameAssets.initDefaults();
        GameAssets.loadCoreImages();
        GameAssets.loadAllResources();
        // The screen size is taken after the assets load and before the menu and game screens are
        // constructed.
        ResourceBank.screenWidth = Fonts.clipWidth;
        ResourceBank.screenHeight = Fonts.clipHeight;
        sound = new Sound();
        connection = new Connection();
        menu = new SlotMenu();
        Settings.touchScreen = canvas.hasPointerEvents();
        Settings.pointerMode = Settings.touchScreen && canvas.getHeight() >= 200;
        // A screen is chosen before the canvas is shown and the loop starts, since paint calls
        // update on shown.
        showScreen(1);
        display.setCurrent(canvas);
        canvas.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        canvas.stop();
    }
}
