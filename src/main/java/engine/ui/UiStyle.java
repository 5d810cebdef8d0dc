package engine.ui;

import javax.microedition.lcdui.Graphics;

/**
 * A button that shows a text instead of an icon.
 */
public class UiStyle extends Button {

    public String text;

    public UiStyle(String text) {
        super(-1);
        this.text = text;
    }

    public void paint() {
        super.paint();
        ResourceBank.drawString(!enabled ? disabledFont : selected ? selectedFont : normalFont, text, 0, 0,
                Graphics.HCENTER | Graphics.VCENTER);
    }
}
