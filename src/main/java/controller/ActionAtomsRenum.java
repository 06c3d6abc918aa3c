/*
 * Renumbering mode: the inherited handler shows the status text and sets the current command, then
 * execute calls resetAllAtomsSeqNumToZero on the current delocalized structure, saves the state
 * and refreshes which actions are enabled.
 */
package controller;

import dalsavo.Mesomery;

import java.awt.event.ActionEvent;

import views.FrameApp;

public class ActionAtomsRenum extends ActionChangeMode implements ICommand {

    FrameApp app;

    public ActionAtomsRenum(FrameApp app) {
        super(app, "27");
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        execute();
    }

    @Override
    public void execute() {
        Mesomery mesomery = app.getCurrentMesomeryView().getMesomery();
        mesomery.getDelocalizedStructure().resetAllAtomsSeqNumToZero();

        new SaveState(app).execute();
        EnableActionManager.getInstance().updateActionsToEnable(app);
    }
}
