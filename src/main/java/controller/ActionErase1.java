/*
 * Deletes the structure currently shown in the mesomery view under command code "16", but only
 * when it is a StructureLocalized. Any other kind of structure is left in place, and then no state
 * is saved.
 */
package controller;

import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

public class ActionErase1 extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionErase1(FrameApp app) {
        super("16");
        this.app = app;
        LanguageManager.getInstance().add(this);
        setLang();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    public void setLang() {
        MyResourceBundle rb2 = LanguageManager.getInstance().getResource("ToolBarMesomery"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        setLang(rb2.getString("kerase1"), bundle.getString("kerase11"), bundle.getString("kerase12")); //NON-NLS
    }

    @Override
    public void execute() {
        Mesomery mesomery = app.getCurrentMesomeryView().getMesomery();

        // The status text is set before the type check, so it appears even when nothing is
        // removed.
        app.statusBar.setTxtState(bundle.getString("kerase12")); //NON-NLS

        Structure currentStructure = app.getCurrentMesomeryView().getCurrentStructure();
        // destroys localized structure
        if (currentStructure instanceof StructureLocalized) {
            mesomery.remove(currentStructure);
            // The state is saved only when a structure was actually removed.
            new SaveState(app).execute();
        }
    }
}
