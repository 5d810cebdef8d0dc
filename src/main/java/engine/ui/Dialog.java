/*
 * Shows a modal message box over the current screen. The constructor wraps the text into lines
 * once; show makes this the single open dialog in the static current and asks for a repaint. The
 * canvas then calls update to draw the box on top and routes keys to it. A key press only marks
 * the matching button pressed; the key release closes the dialog and then runs OK or Cancel. Lines
 * are measured and drawn with Menu.font, so that font must be set before a dialog is built.
 */
package engine.ui;

import engine.action.Action;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A box with a title, wrapped text, OK and an optional Cancel, drawn over the current screen.
 * While it is open it takes the keys: FIRE or the left soft key is OK, the right soft key Cancel.
 */
public class Dialog extends Widget {

    public static int titleFont;
    public static int textFont;
    public static int textColor;
    public static int shadowColor;
    public static int borderColor;
    public static int fillColor;
    public static int frameColor;
    public static int separatorColor;
    public static int highlightColor;
    public static int shadeColor;
    public static int backgroundColor;

    /**
     * The open dialog, or null.
     */
    public static Dialog current;

    public final String title;
    public final String text;
    private final Vector lines;
    private final Action ok;
    private final Action cancel;
    private final UiStyle okButton = new UiStyle("OK");
    private final UiStyle cancelButton = new UiStyle("Cancel");

    public Dialog(String title, String text, Action ok, Action cancel) {
        this.title = title;
        this.text = text;
        this.ok = ok;
        this.cancel = cancel;
        // Wrapping uses 16 px less than the screen width, while the box is only 8 px narrower, so
        // centred lines keep a margin inside the frame.
        lines = wrap(ResourceBank.screenWidth - 16);
    }

    public void show() {
        current = this;
        ResourceBank.fullRepaint = true;
    }

    /**
     * Splits the text into lines no wider than width, at spaces and at '\n'.
     */
    private Vector wrap(int width) {
        Vector lines = new Vector();
        int start = 0;
        // The <= test makes a text ending in '\n' add one more, empty line, and makes an empty
        // text give one empty line; "A\nB" runs the loop twice and gives "A" and "B".
        while (start <= text.length()) {
            int paragraphEnd = text.indexOf('\n', start);
            if (paragraphEnd < 0) {
                paragraphEnd = text.length();
            }
            String line = "";
            while (start < paragraphEnd) {
                int space = text.indexOf(' ', start);
                // A space past the paragraph end belongs to a later paragraph, so the word stops
                // at the '\n' instead.
                int end = space < 0 || space > paragraphEnd ? paragraphEnd : space;
                String word = text.substring(start, end);
                // A word starts a new line only when the current line is non-empty, so a single
                // word wider than width gets a line of its own rather than being split.
                if (line.length() > 0 && Menu.font.stringWidth(line + " " + word) > width) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = line.length() > 0 ? line + " " + word : word;
                }
                start = end + 1;
            }
            lines.addElement(line);
            start = paragraphEnd + 1;
        }
        return lines;
    }

    public void update() {
        Graphics g = ResourceBank.graphics;
        // Clears any translation and clip left by the screen below, so the box is placed in screen
        // coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);
        int x = 4;
        int width = ResourceBank.screenWidth - 2 * x;
        int lineHeight = Menu.font.getHeight();
        int titleHeight = Fonts.images[titleFont].getHeight() + 4;
        int buttonHeight = Fonts.images[Button.iconFont].getHeight();
        int height = titleHeight + lines.size() * lineHeight + 6;
        // Centres the box in the space above the button row and clamps it to the top: a 320 px
        // screen, 20 px buttons and a 100 px box give y = 100.
        int y = Math.max(0, (ResourceBank.screenHeight - buttonHeight - height) >> 1);
        g.setColor(shadeColor);
        g.fillRect(x, y, width, height);
        g.setColor(fillColor);
        g.fillRect(x, y, width, titleHeight);
        g.setColor(borderColor);
        g.drawRect(x, y, width - 1, height - 1);
        g.setColor(frameColor);
        g.drawRect(x + 1, y + 1, width - 3, height - 3);
        g.setColor(separatorColor);
        g.drawLine(x + 2, y + titleHeight, x + width - 3, y + titleHeight);
        ResourceBank.drawString(titleFont, title, ResourceBank.screenWidth >> 1, y + 2, Graphics.TOP | Graphics.HCENTER);
        g.setFont(Menu.font);
        for (int line = 0; line < lines.size(); line++) {
            int lineY = y + titleHeight + 3 + line * lineHeight;
            g.setColor(shadowColor);
            g.drawString((String) lines.elementAt(line), (ResourceBank.screenWidth >> 1) + 1, lineY + 1, Graphics.TOP | Graphics.HCENTER);
            g.setColor(textColor);
            g.drawString((String) lines.elementAt(line), ResourceBank.screenWidth >> 1, lineY, Graphics.TOP | Graphics.HCENTER);
        }
        // Buttons paint centred on the translated origin, so OK is centred 16 px from the left
        // edge on the bottom row, and Cancel, moved on by screenWidth - 32, 16 px from the right
        // edge.
        int buttonY = ResourceBank.screenHeight - (buttonHeight >> 1) - 1;
        g.translate(16, buttonY);
        okButton.paint();
        if (cancel != null) {
            g.translate(ResourceBank.screenWidth - 32, 0);
            cancelButton.paint();
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
    }

    public void onKey(int key) {
        if (key == ButtonList.KEY_FIRE || key == ButtonList.KEY_SOFT_LEFT) {
            okButton.pressed = true;
        } else if (key == ButtonList.KEY_SOFT_RIGHT) {
            cancelButton.pressed = true;
        }
    }

    public void onKeyReleased(int key) {
        Action action;
        if (key == ButtonList.KEY_FIRE || key == ButtonList.KEY_SOFT_LEFT) {
            action = ok;
        } else if (key == ButtonList.KEY_SOFT_RIGHT && cancel != null) {
            action = cancel;
        } else {
            return;
        }
        // The dialog is closed before its action runs, so an action that opens another dialog
        // leaves that new one as current.
        current = null;
        ResourceBank.fullRepaint = true;
        if (action != null) {
            action.execute();
        }
    }
}
