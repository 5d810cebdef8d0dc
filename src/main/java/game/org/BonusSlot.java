/*
 * Draws one pick-game idol centred on the origin: its face is the cell of its strip numbered by
 * pickState, the prize text is written over it only once revealed, and a yellow outline the size
 * of one cell marks the selected idol.
 */
package game.org;

import engine.ui.Button;
import engine.ui.Fonts;
import engine.ui.ResourceBank;

import game.GameAssets;

import javax.microedition.lcdui.Graphics;

/**
 * An idol of the bonus pick game.
 */
public class BonusSlot extends Button {

    public String prizeText = "";

    /**
     * 0 closed, 1 picked and waiting for the reply, 2 revealed.
     */
    public int pickState = 0;

    public BonusSlot() {
        super(-1);
        slot = GameAssets.SLOT_PT;
    }

    public void paint() {
        ResourceBank.drawFrame(slot, pickState, 0, 0, Graphics.HCENTER | Graphics.VCENTER);
        if (pickState == 2) {
            ResourceBank.drawString(GameAssets.SLOT_WS, prizeText, 0, 0, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (selected) {
            int width = ResourceBank.cellWidth(slot);
            int height = Fonts.images[slot].getHeight();
            ResourceBank.graphics.setColor(GameAssets.COLOR_YELLOW);
            // drawRect covers width + 1 pixels, so width - 1 keeps the outline inside the cell.
            ResourceBank.graphics.drawRect(-(width >> 1), -(height >> 1), width - 1, height - 1);
        }
    }
}
