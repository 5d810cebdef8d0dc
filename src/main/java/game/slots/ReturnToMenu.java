package game.slots;

import engine.action.Action;

/**
 * Goes back to the main menu once a game has ended; the next PLAY refreshes the game.
 */
public class ReturnToMenu implements Action {

    public void execute() {
        SlotMenu.resetScreens();
    }
}
