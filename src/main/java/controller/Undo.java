package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.undoRedo.UndoRedoManager;

import views.FrameApp;

/**
 * Edit > Undo: puts the mesomery back in the state saved before the current one.
 */
public class Undo implements ActionListener, ICommand {

    FrameApp app;

    public Undo(FrameApp app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    @Override
    public void execute() {
        UndoRedoManager manager = UndoRedoManager.getInstance();
        if (manager.canUndo()) {
            app.getCurrentMesomery().restore(manager.undo());
            EnableActionManager.getInstance().updateActionsToEnable(app);
        }
    }
}
