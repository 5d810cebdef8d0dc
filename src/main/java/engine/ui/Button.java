package engine.ui;

import engine.action.Action;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Button {

    /**
     * The slot of the button faces: cells 0 to 3 are normal, selected, pressed and disabled.
     */
    public static int iconFont;
    public static int normalFont;
    public static int selectedFont;
    public static int disabledFont;

    /**
     * A strip of square icons; a button draws the cell of its icon.
     */
    public static Image background;

    public boolean enabled = true;
    public boolean pressed = false;
    public boolean focusable = true;

    /**
     * Set by the ButtonList while this is its selected item and the list has focus.
     */
    public boolean selected = false;
    public Action action;

    /**
     * Relative index offsets used for moving the selection in each direction.
     */
    public int left = -1;
    public int right = 1;
    public int up = -1;
    public int down = 1;

    /**
     * The slot this button draws its cells from, which also gives its size.
     */
    public int slot;
    private final int icon;

    public Button(int icon) {
        this.icon = icon;
        slot = iconFont;
    }

    /**
     * Draws the button centred on the origin.
     */
    public void paint() {
        ResourceBank.drawFrame(slot, !enabled ? 3 : pressed ? 2 : selected ? 1 : 0, 0, 0, Graphics.HCENTER | Graphics.VCENTER);
        if (icon >= 0) {
            int size = background.getHeight();
            ResourceBank.graphics.drawRegion(background, icon * size, 0, size, size, Sprite.TRANS_NONE, 0, 0,
                    Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
