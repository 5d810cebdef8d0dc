/*
 * One runnable operation; dialogs and menu items run their actions through execute.
 */
package engine.action;

public interface Action {

    void execute();
}
