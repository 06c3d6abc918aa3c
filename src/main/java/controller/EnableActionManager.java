package controller;

import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureDelocalized;
import dalsavo.StructureLocalized;

import util.undoRedo.UndoRedoManager;

import views.FrameApp;

/**
 * Singleton that enables each action only when its job can run on the current tab. Erase all
 * ("17") and File > Open follow the licence alone; Quit ("25") is left to FrameApp.
 */
public class EnableActionManager {

    private static EnableActionManager instance = null;

    public static EnableActionManager getInstance() {
        if (instance == null) {
            instance = new EnableActionManager();
        }
        return instance;
    }

    private EnableActionManager() {
    }

    public void updateActionsToEnable(FrameApp app) {
        Mesomery mesomery = app.getCurrentMesomery();
        StructureDelocalized skeleton = mesomery.getDelocalizedStructure();
        Structure current = app.getCurrentMesomeryView().getCurrentStructure();
        boolean validUser = app.getRights().isValidUser();
        // Without a delocalized structure (refused user) none of these can run.
        boolean hasAtoms = skeleton != null && skeleton.countAtoms() > 0;
        boolean onSkeleton = current instanceof StructureDelocalized;
        boolean onLewis = current instanceof StructureLocalized;
        boolean hasLewis = skeleton != null && mesomery.countLocalizedStructs() > 0;

        // Skeleton edit modes (Build, Change, Delete, Move, Rotate) and the charge buttons act on
        // the delocalized tab.
        enable("2", onSkeleton);
        enable("6", onSkeleton);
        enable("26", onSkeleton);
        enable("21", onSkeleton);
        enable("28", onSkeleton);
        enable("19", onSkeleton);
        enable("20", onSkeleton);
        enable("27", onSkeleton && hasAtoms);
        // Create, Generate all and the structure results need atoms.
        enable("14", hasAtoms);
        enable("5", hasAtoms);
        enable("30", hasAtoms);
        // Erase 1, Bond/Elect. and Spin coupling act on a Lewis structure tab.
        enable("16", onLewis);
        enable("7", onLewis);
        enable("8", onLewis);
        // Erase mes. and the mesomery results need Lewis structures.
        enable("18", hasLewis);
        enable("31", hasLewis);
        enable("17", validUser);
        app.menuBar.menuOpen.setEnabled(validUser);

        app.menuBar.menuUndo.setEnabled(UndoRedoManager.getInstance().canUndo());
        app.menuBar.menuRedo.setEnabled(UndoRedoManager.getInstance().canRedo());
    }

    /**
     * An action missing from the registry (emptied when the program stops) is skipped.
     */
    private void enable(String command, boolean enabled) {
        ActionCommand action = ActionCommandRegistry.getInstance().get(command);
        if (action != null) {
            action.setEnabled(enabled);
        }
    }
}
