package engine.ui;

import javax.microedition.lcdui.Image;

/**
 * The image slot tables. A slot's image is a strip of charsets[slot].length() equal cells, and
 * character i of the charset is cell i. widthGroups[slot][g] lists the characters whose advance is
 * the cell width less g; a slot without groups advances by the full cell width.
 */
public class Fonts {

    /**
     * The size of the screen layout.
     */
    public static int clipWidth;
    public static int clipHeight;

    public static Image[] images;
    public static String[] charsets;
    public static String[][] widthGroups;
}
