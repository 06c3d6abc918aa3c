/*
 * Toolbar and menu action under command "20" that takes one π electron off the delocalized
 * structure of the current tab. The constructor registers it with LanguageManager, so setLang
 * relabels it on each language change. execute changes the count, then writes the status text and
 * saves the state.
 */
package controller;

import dalsavo.Exceptions.HulisException;
import dalsavo.Structure;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

/**
 * Removes one π electron from the delocalized structure, which raises the total charge by one.
 */
public class ActionMoleculeRemoveElecCharge extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionMoleculeRemoveElecCharge(FrameApp app) {
        // "20" is the key that EnableActionManager uses to enable this action only while the
        // delocalized tab is shown.
        super("20");
        this.app = app;
        LanguageManager.getInstance().add(this);
        setLang();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    @Override
    public void setLang() {
        MyResourceBundle rb3 = LanguageManager.getInstance().getResource("ToolBarDalsavo"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        setLang(rb3.getString("kdeletecharge"), bundle.getString("kdeletecharge1"), bundle.getString("kdeletecharge2")); //NON-NLS
    }

    @Override
    public void execute() {
        Structure s = app.getCurrentMesomeryView().getMesomery().getDelocalizedStructure();
        try {
            // The status text and the saved state come after the setter, so a count the structure
            // refuses throws before either happens, for example a drop below what the structure
            // accepts.
            s.setNbElecCharge(s.getNbElecCharge() - 1);
            app.statusBar.setTxtState(bundle.getString("kdeletecharge2")); //NON-NLS
            new SaveState(app).execute();
        } catch (HulisException e1) {
            // The structure refuses an electron count it cannot hold: nothing changes.
            DalsavoIO.warning(getClass().getName(), "execute", e1.getMessage(), e1); //NON-NLS
        }
    }
}
