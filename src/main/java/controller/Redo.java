/*
 * Listener of Edit > Redo that takes the next state from the shared UndoRedoManager and restores
 * it into the current mesomery.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.undoRedo.UndoRedoManager;

import views.FrameApp;

/**
 * Edit > Redo: puts the mesomery again in the state undone last.
 */
public class Redo implements ActionListener, ICommand {

    FrameApp app;

    public Redo(FrameApp app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    @Override
    public void execute() {
        UndoRedoManager manager = UndoRedoManager.getInstance();
        // With nothing to redo the click does nothing. After a restore the actions and the Undo
        // and Redo items are re-enabled to match the restored structures.
        if (manager.canRedo()) {
            app.getCurrentMesomery().restore(manager.redo());
            EnableActionManager.getInstance().updateActionsToEnable(app);
        }
    }
}
