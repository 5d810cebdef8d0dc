package game.menu;

import engine.action.Action;

import game.org.GameState;

/**
 * Shows a screen: 1 the main menu, 2 the game.
 */
public class MenuAction implements Action {

    private final int screen;

    public MenuAction(int screen) {
        this.screen = screen;
    }

    public void execute() {
        GameState.showScreen(screen);
    }
}
