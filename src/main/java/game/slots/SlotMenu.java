/*
 * Runs every menu page through one Widget: pages holds the main list, the settings list and the
 * three option lists, and page picks the one that update draws and key releases act on. Choosing a
 * settings field opens its option list; choosing an option copies its text into the field, sets
 * SlotGame.betChanged and returns to the settings. The soft keys step back one level. The
 * constructor also builds the game screen and installs it as the canvas's current screen, so
 * GameState.canvas must already exist.
 */
package game.slots;

import engine.action.Action;
import engine.ui.ButtonList;
import engine.ui.Dialog;
import engine.ui.InputField;
import engine.ui.Menu;
import engine.ui.ResourceBank;
import engine.ui.ScreenManager;
import engine.ui.UiStyle;
import engine.ui.Widget;

import game.GameAssets;
import game.org.GameState;

import javax.microedition.lcdui.Graphics;

/**
 * The menu screen: the main menu (PLAY, SETTINGS, EXIT), the settings with the lines, bet and coin
 * fields, and the option list of each field. Actions run on key release, as in the game.
 */
public class SlotMenu extends Widget {

    public static SlotGame mainScreen;

    /**
     * The canvas; its current screen is the game.
     */
    public static ScreenManager screenManager;
    public static Profile profile = new Profile();
    public static ButtonList settingsList;

    /**
     * Item 0 of each option list is its title; the items after it are the options.
     */
    public static ButtonList lineList;
    public static ButtonList betList;
    public static ButtonList coinList;
    public static InputField linesField;
    public static InputField betField;
    public static InputField coinField;

    private static final int MAIN = 0;
    private static final int SETTINGS = 1;
    /**
     * Only the main and settings pages take their titles from here; option pages use the text of
     * their item 0.
     */
    private static final String[] TITLES = {"MENU", "SETTINGS"};

    /**
     * The shown page; pages 2 to 4 are the option lists of the settings fields in their order.
     */
    private static int page = MAIN;
    private static ButtonList[] pages;
    private static final Action QUIT = new Action() {
        public void execute() {
            GameState.exit();
        }
    };

    public SlotMenu() {
        ButtonList mainList = new ButtonList(3);
        mainList.add(new UiStyle("PLAY"), 0, 0);
        mainList.add(new UiStyle("SETTINGS"), 0, 0);
        mainList.add(new UiStyle("EXIT"), 0, 0);
        // The fields start from SlotGame's values at the time the menu is built.
        linesField = new InputField("LINES", "" + SlotGame.lineCount);
        betField = new InputField("BET", "" + SlotGame.betLevel);
        coinField = new InputField("COIN", ResourceBank.formatValue(SlotGame.coinValue));
        settingsList = new ButtonList(3);
        settingsList.add(linesField, 0, 0);
        settingsList.add(betField, 0, 0);
        settingsList.add(coinField, 0, 0);
        lineList = optionList("LINES", 15);
        betList = optionList("BET", SlotGame.betOptions.length);
        coinList = optionList("COIN", SlotGame.coinOptions.length);
        // Option i of the lines list shows i, so a list index equals a line count, which
        // setLineCount relies on.
        for (int i = 1; i < lineList.count; i++) {
            ((UiStyle) lineList.items[i]).text = "" + i;
        }
        // Option i shows the value at i - 1, since index 0 is the title.
        for (int i = 1; i < betList.count; i++) {
            ((UiStyle) betList.items[i]).text = "" + SlotGame.betOptions[i - 1];
        }
        for (int i = 1; i < coinList.count; i++) {
            ((UiStyle) coinList.items[i]).text = ResourceBank.formatValue(SlotGame.coinOptions[i - 1]);
        }
        pages = new ButtonList[] {mainList, settingsList, lineList, betList, coinList};
        screenManager = GameState.canvas;
        mainScreen = new SlotGame();
        screenManager.current = mainScreen;
    }

    private static ButtonList optionList(String title, int options) {
        ButtonList list = new ButtonList(options + 1);
        list.add(new UiStyle(title), 0, 0);
        // The title cannot be selected, so refresh moves the selection from it to the first
        // option.
        list.items[0].focusable = false;
        for (int i = 0; i < options; i++) {
            list.add(new UiStyle(""), 0, 0);
        }
        list.refresh();
        return list;
    }

    public static void setLineCount(int lines) {
        lineList.setSelected(lines, true);
        linesField.text = "" + lines;
    }

    /**
     * With quit set, OK ends the MIDlet; otherwise it runs ok.
     */
    public static void showDialog(String title, String text, boolean quit, Action ok) {
        showConfirmDialog(title, text, quit, ok, null);
    }

    public static void showConfirmDialog(String title, String text, boolean quit, Action ok, Action cancel) {
        // With quit set, any ok passed in is replaced by QUIT.
        new Dialog(title, text, quit ? QUIT : ok, cancel).show();
    }

    /**
     * Shows the main menu at its first page.
     */
    public static void resetScreens() {
        page = MAIN;
        GameState.showScreen(1);
    }

    public void update() {
        Graphics g = ResourceBank.graphics;
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);
        // Anchor 20 is TOP | LEFT; the background's lower edge sits on top of the soft key bar.
        g.drawImage(GameState.menuBackground, 0,
                ResourceBank.screenHeight - GameAssets.softKeyBar.length - GameState.menuBackground.getHeight(), 20);
        g.drawImage(GameState.headerImage, ResourceBank.screenWidth >> 1, 0, Graphics.TOP | Graphics.HCENTER);
        GameState.paintOverlay();
        if (page <= SETTINGS) {
            Menu.paint(TITLES[page], pages[page], 0);
        } else {
            // Passing first 1 keeps the title item out of the rows, since it is drawn as the page
            // title instead.
            Menu.paint(((UiStyle) pages[page].items[0]).text, pages[page], 1);
        }
    }

    public void onKeyReleased(int key) {
        ButtonList list = pages[page];
        if (key == ButtonList.KEY_UP) {
            list.moveSelection(-1);
        } else if (key == ButtonList.KEY_DOWN) {
            list.moveSelection(1);
        } else if (key == ButtonList.KEY_FIRE) {
            choose(list.selected);
        } else if ((key == ButtonList.KEY_SOFT_LEFT || key == ButtonList.KEY_SOFT_RIGHT) && page != MAIN) {
            page = page == SETTINGS ? MAIN : SETTINGS;
        }
    }

    private void choose(int index) {
        if (page == MAIN) {
            if (index == 0) {
                mainScreen.refreshState();
                GameState.showScreen(2);
            } else if (index == 1) {
                page = SETTINGS;
            } else {
                QUIT.execute();
            }
        } else if (page == SETTINGS) {
            if (settingsList.items[index].enabled) {
                // Fields 0 to 2 open pages 2 to 4, the lines, bet and coin lists.
                page = index + 2;
            }
        } else {
            ((InputField) settingsList.items[page - 2]).text = ((UiStyle) pages[page].items[index]).text;
            SlotGame.betChanged = true;
            page = SETTINGS;
        }
    }
}
