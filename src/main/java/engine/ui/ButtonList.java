package engine.ui;

import javax.microedition.lcdui.Graphics;

public class ButtonList {

    // device key codes
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_FIRE = -5;
    public static final int KEY_SOFT_LEFT = -6;
    public static final int KEY_SOFT_RIGHT = -7;

    public Button[] items;
    public int count = 0;
    public int selected = 0;

    /**
     * The centre of each item.
     */
    public int[][] positions;
    private boolean focused = true;

    public ButtonList(int capacity) {
        items = new Button[capacity];
        positions = new int[capacity][2];
    }

    public void add(Button button, int x, int y) {
        items[count] = button;
        positions[count][0] = x;
        positions[count][1] = y;
        count++;
        markSelection();
    }

    public void paint() {
        Graphics g = ResourceBank.graphics;
        for (int i = 0; i < count; i++) {
            g.translate(positions[i][0] - g.getTranslateX(), positions[i][1] - g.getTranslateY());
            items[i].paint();
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
    }

    /**
     * Returns the enabled item under the point, or -1.
     */
    public int indexAt(int x, int y) {
        for (int i = 0; i < count; i++) {
            int slot = items[i].slot;
            if (items[i].enabled && Math.abs(x - positions[i][0]) <= ResourceBank.cellWidth(slot) / 2
                    && Math.abs(y - positions[i][1]) <= Fonts.images[slot].getHeight() / 2) {
                return i;
            }
        }
        return -1;
    }

    public void setSelected(int index, boolean focused) {
        selected = index;
        this.focused = focused;
        markSelection();
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        markSelection();
    }

    public void setPressed(boolean pressed) {
        items[selected].pressed = pressed;
    }

    /**
     * Steps the selection by the offset, wrapping at the ends, past items that are disabled or not
     * focusable. The selection stays where it is if no step reaches such an item.
     */
    public void moveSelection(int offset) {
        int index = selected;
        for (int step = 0; step < count; step++) {
            index = ((index + offset) % count + count) % count;
            if (items[index].enabled && items[index].focusable) {
                selected = index;
                break;
            }
        }
        markSelection();
    }

    /**
     * Moves the selection off a disabled or unfocusable item and gives the list focus.
     */
    public void refresh() {
        focused = true;
        if (!items[selected].enabled || !items[selected].focusable) {
            moveSelection(1);
        }
        markSelection();
    }

    private void markSelection() {
        for (int i = 0; i < count; i++) {
            items[i].selected = focused && i == selected;
        }
    }
}
