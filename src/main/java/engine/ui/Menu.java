/*
 * Lays out a scrolling menu from static settings filled in elsewhere. paint draws the title in its
 * slot font, fits as many whole rows as the space between top and bottom allows, and scrolls just
 * far enough that the selected item is the last visible row. Items use the system font in colours
 * that show their disabled and selected state; input fields add their value in an image font, and
 * a cursor and scroll markers are drawn alongside.
 */
package engine.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws a titled list of menu items, scrolled so that the selection shows.
 */
public class Menu {

    public static int accentColor;
    public static int top;
    public static int left;
    /**
     * The distance from left at which an input field's value is drawn.
     */
    public static int itemSpacing;
    public static int bottom;
    public static int maxWidth;
    public static int titleOffset;
    public static int arrowFont;
    public static int padding;
    public static int width;
    public static int gap;
    public static int cursorOffset;
    public static int firstItem;
    public static int scrollStep;
    public static int itemPadding;
    public static int titleFont;
    public static int counterFont;
    public static Font font;
    public static Image cursorImage;
    public static Image scrollImage;

    private static final int TEXT_COLOR = 16777215;
    private static final int DISABLED_COLOR = 8421504;

    /**
     * Draws the items of list from index first on, below the title, in screen coordinates.
     */
    public static void paint(String title, ButtonList list, int first) {
        Graphics g = ResourceBank.graphics;
        ResourceBank.drawString(titleFont, title, ResourceBank.screenWidth >> 1, top + titleOffset,
                Graphics.BOTTOM | Graphics.HCENTER);
        g.setFont(font);
        int lineHeight = font.getHeight() + itemPadding;
        // Only whole rows count: with top 40, bottom 200 and a 14 px font plus 6 px padding, rows
        // = 160 / 20 = 8.
        int rows = (bottom - top) / lineHeight;
        // Scrolling starts once the selection passes the last row: with first 0, rows 5 and
        // selected 7, scroll is 3 and the rows show items 3 to 7.
        int scroll = Math.max(0, list.selected - first - rows + 1);
        int scrollX = (ResourceBank.screenWidth + width) >> 1;
        if (scroll > 0) {
            g.drawImage(scrollImage, scrollX, top, Graphics.TOP | Graphics.RIGHT);
        }
        // The lower marker shows while items remain after the last visible row.
        if (first + scroll + rows < list.count) {
            g.drawImage(scrollImage, scrollX, top + rows * lineHeight - itemPadding, Graphics.BOTTOM | Graphics.RIGHT);
        }
        for (int row = 0; row < rows && first + scroll + row < list.count; row++) {
            int index = first + scroll + row;
            // Every item in the list must be a UiStyle, or this cast fails.
            UiStyle item = (UiStyle) list.items[index];
            int y = top + row * lineHeight;
            // Disabled wins over selected, so a disabled selected item is drawn grey.
            g.setColor(!item.enabled ? DISABLED_COLOR : index == list.selected ? accentColor : TEXT_COLOR);
            if (item instanceof InputField) {
                g.drawString(((InputField) item).label, left, y, Graphics.TOP | Graphics.LEFT);
                ResourceBank.drawString(InputField.font, item.text, left + itemSpacing, y + (font.getHeight() >> 1),
                        Graphics.VCENTER | Graphics.LEFT);
            } else {
                g.drawString(item.text, left, y, Graphics.TOP | Graphics.LEFT);
            }
            if (index == list.selected) {
                g.drawImage(cursorImage, left - cursorOffset, y + (font.getHeight() >> 1), Graphics.VCENTER | Graphics.RIGHT);
            }
        }
    }
}
