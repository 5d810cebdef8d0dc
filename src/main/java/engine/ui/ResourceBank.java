/*
 * Renders text and button faces from the image strips described by Fonts. Each character maps to a
 * cell of its slot's strip and advances by an amount taken from the slot's width groups, so
 * stringWidth and drawString step by the same amounts. Anchors use the MIDP Graphics flags and are
 * turned into top-left positions by align. The money helpers convert between decimal text in whole
 * units and cents.
 */
package engine.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Drawing from the Fonts slots, and money amounts kept in cents.
 */
public class ResourceBank {

    public static Graphics graphics;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * The canvas repaints while this is set.
     */
    public static boolean fullRepaint = true;

    public static int cellWidth(int slot) {
        // All cells in a strip are equal: a 160 px image with a 16-character charset gives 10 px
        // cells.
        return Fonts.images[slot].getWidth() / Fonts.charsets[slot].length();
    }

    public static int stringWidth(int slot, String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += advance(slot, text.charAt(i));
        }
        return width;
    }

    private static int advance(int slot, char c) {
        String[] groups = Fonts.widthGroups[slot];
        if (groups != null) {
            for (int group = 0; group < groups.length; group++) {
                if (groups[group].indexOf(c) >= 0) {
                    // The first group that lists the character wins, and group g narrows it by g
                    // px: with 10 px cells a character in group 2 advances 8 px.
                    return cellWidth(slot) - group;
                }
            }
        }
        return cellWidth(slot);
    }

    /**
     * Moves a position given at the anchor to the top or left edge of an extent of the given size.
     */
    private static int align(int position, int size, int anchor, int center, int end) {
        // Centre is tested before end, so an anchor carrying both flags is centred.
        if ((anchor & center) != 0) {
            return position - size / 2;
        }
        if ((anchor & end) != 0) {
            return position - size;
        }
        return position;
    }

    public static void drawString(int slot, String text, int x, int y, int anchor) {
        Image image = Fonts.images[slot];
        x = align(x, stringWidth(slot, text), anchor, Graphics.HCENTER, Graphics.RIGHT);
        y = align(y, image.getHeight(), anchor, Graphics.VCENTER, Graphics.BOTTOM);
        for (int i = 0; i < text.length(); i++) {
            int cell = Fonts.charsets[slot].indexOf(text.charAt(i));
            // A character missing from the charset draws nothing but still advances the pen, so
            // the drawn text matches the width that stringWidth measured.
            if (cell >= 0) {
                drawFrame(slot, cell, x, y, Graphics.TOP | Graphics.LEFT);
            }
            x += advance(slot, text.charAt(i));
        }
    }

    public static void drawFrame(int slot, int cell, int x, int y, int anchor) {
        Image image = Fonts.images[slot];
        int width = cellWidth(slot);
        graphics.drawRegion(image, cell * width, 0, width, image.getHeight(), Sprite.TRANS_NONE,
                align(x, width, anchor, Graphics.HCENTER, Graphics.RIGHT),
                align(y, image.getHeight(), anchor, Graphics.VCENTER, Graphics.BOTTOM), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the '\n'-separated lines of text anchored as one block.
     */
    public static void drawTextBlock(int slot, String text, int x, int y, int lineSpacing, int anchor) {
        int lineHeight = Fonts.images[slot].getHeight() + lineSpacing;
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        // The block height leaves out the spacing after the last line: three lines of 10 px with 2
        // px spacing step by 12 px and make a 34 px block.
        int top = align(y, lines * lineHeight - lineSpacing, anchor, Graphics.VCENTER, Graphics.BOTTOM);
        int start = 0;
        for (int line = 0; line < lines; line++) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            drawString(slot, text.substring(start, end), x, top + line * lineHeight,
                    (anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)) | Graphics.TOP);
            start = end + 1;
        }
    }

    /**
     * Reads an amount in whole units, such as "100" or "0.75", as cents.
     */
    public static int parseAmount(String text) {
        int point = text.indexOf('.');
        String whole = point < 0 ? text : text.substring(0, point);
        // Two zeros are appended and the first two fraction digits kept: "0.75" gives 75, "1.5"
        // gives 150, "3" gives 300 and "1.999" gives 199.
        String fraction = (point < 0 ? "" : text.substring(point + 1)) + "00";
        // An empty whole part counts as zero, so ".5" gives 50.
        return (whole.length() == 0 ? 0 : Integer.parseInt(whole)) * 100 + Integer.parseInt(fraction.substring(0, 2));
    }

    public static String formatMoney(long cents) {
        long fraction = cents % 100;
        // The ".0" prefix pads one-digit cents: 12345 gives "123.45" and 5 gives "0.05".
        return (cents / 100) + (fraction < 10 ? ".0" : ".") + fraction;
    }

    public static String formatValue(int cents) {
        return formatMoney(cents);
    }

    public static String formatAmount(String amount) {
        return formatMoney(parseAmount(amount));
    }
}
