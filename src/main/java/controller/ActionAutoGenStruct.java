/*
 * Runs automatic structure generation for the current mesomery when the action fires. The action
 * disables itself, records a duration entry through ConnectSQL, and checks that the atom sequence
 * numbers are correct and that atoms exist. It then starts AutoGenRegistry and clicks the
 * change-electrons button. Any failure calls kill on the registry, refreshes the enabled actions,
 * restarts on-the-fly calculation and shows an error dialog.
 */
package controller;

import dalsavo.Mesomery;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import galvabex.ConnectSQL;

import util.MyJOptionPane;
import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

public class ActionAutoGenStruct extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;
    boolean outOfMemory = false;

    public ActionAutoGenStruct(FrameApp app) {
        super("5");
        LanguageManager.getInstance().add(this);
        this.app = app;
        setLang();
    }

    @Override
    public void setLang() {
        MyResourceBundle rb2 = LanguageManager.getInstance().getResource("ToolBarMesomery"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        setLang(rb2.getString("kgenerateall"), bundle.getString("kgen1"), bundle.getString("kgen2"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action is disabled before it runs so it cannot be fired again meanwhile; inside
        // execute, only the failure paths call updateActionsToEnable.
        setEnabled(false);
        execute();
    }

    @Override
    public void execute() {
        boolean outOfMemory = false;

        ConnectSQL.getInstance().registerDuration(app, "AutoGen"); //NON-NLS
        Mesomery mesomery = app.getCurrentMesomeryView().getMesomery();
        if (!mesomery.getDelocalizedStructure().areCorrectAtomsSeqNum()) {
            // bundle here is the ActionsApp resource that ActionCommand.setLang stored during
            // construction, not the local variable of the same name in setLang().
            MyJOptionPane.showMessageDialog(app, bundle.getString("kerrorseqnum"), bundle.getString("kerrtitle"), JOptionPane.ERROR_MESSAGE);
            return;
        } else {
            // An empty structure returns silently, with no dialog.
            if (mesomery.getDelocalizedStructure().countAtoms() == 0) {
                return;
            }
            try {
                AutoGenRegistry.getInstance().start(app);
                app.toolBarMesomery.btChangeElectrons.doClick();
            } catch (OutOfMemoryError e) {
                DalsavoIO.error(getClass().getName(), "actionPerformed", "out of memory", e); //NON-NLS
                AutoGenRegistry.getInstance().kill();
                EnableActionManager.getInstance().updateActionsToEnable(app);
                mesomery.startFlyCalculate();
                outOfMemory = true;
                MyJOptionPane.showMessageDialog(app, bundle.getString("kerrgen"), bundle.getString("kerrtitle"), JOptionPane.ERROR_MESSAGE);
                app.statusBar.setTxtState(e.getMessage());
                DalsavoIO.reportError(app);
            } catch (Exception e1) {
                DalsavoIO.error(getClass().getName(), "actionPerformed", e1.getMessage(), e1); //NON-NLS
                AutoGenRegistry.getInstance().kill();
                EnableActionManager.getInstance().updateActionsToEnable(app);
                mesomery.startFlyCalculate();
                MyJOptionPane.showMessageDialog(app, e1.getMessage(), bundle.getString("kerrtitle"), JOptionPane.ERROR_MESSAGE);
                app.statusBar.setTxtState(e1.getMessage());
                DalsavoIO.reportError(app);
            }
            // Only the out-of-memory branch sets this local flag, so only that path shows a second
            // dialog after the first.
            if (outOfMemory) {
                MyJOptionPane.showMessageDialog(app, bundle.getString("kerrgen2"), bundle.getString("kerrtitle"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
