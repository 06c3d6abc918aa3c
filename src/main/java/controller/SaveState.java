package controller;

import dalsavo.Mesomery;

import util.undoRedo.UndoRedoManager;

import views.FrameApp;

/**
 * Saves a snapshot of the current mesomery for Undo and Redo, after an edit.
 */
public class SaveState implements ICommand {

    FrameApp app;

    public SaveState(FrameApp app) {
        this.app = app;
    }

    @Override
    public void execute() {
        UndoRedoManager.getInstance().save(new Mesomery(app.getCurrentMesomery()));
        EnableActionManager.getInstance().updateActionsToEnable(app);
    }
}
