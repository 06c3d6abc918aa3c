/*
 * Clears the current mesomery under command code "17" and adds a new empty StructureDelocalized to
 * it. It first calls kill on AutoGenRegistry and empties the status bar. Then it erases the
 * mesomery, adds the new structure, clicks the toolbar's add button and saves the state.
 */
package controller;

import dalsavo.Exceptions.HulisException;
import dalsavo.Mesomery;
import dalsavo.StructureDelocalized;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

public class ActionEraseAll extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionEraseAll(FrameApp app) {
        super("17");
        LanguageManager.getInstance().add(this);
        setLang();
        this.app = app;
    }

    @Override
    public void setLang() {
        MyResourceBundle rb3 = LanguageManager.getInstance().getResource("ToolBarDalsavo"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        // The long description is an empty string here rather than null.
        setLang(rb3.getString("keraseall"), bundle.getString("keraseall1"), ""); //NON-NLS
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    @Override
    public void execute() {
        Mesomery mesomery = app.getCurrentMesomeryView().getMesomery();

        AutoGenRegistry.getInstance().kill();
        app.statusBar.setTxtState(""); //NON-NLS
        mesomery.erase();
        // "delocalized" struct is recreated
        try {
            mesomery.addDelocalizedStruct(new StructureDelocalized());
            // The button click and SaveState run only if adding the delocalized structure
            // succeeds; on a HulisException the erase is not undone, and the error is logged and
            // reported.
            app.toolBarDalsavo.btAdd.doClick();

            new SaveState(app).execute();

        } catch (HulisException e1) {
            DalsavoIO.error(getClass().getName(), "actionPerformed", "cannot create delocalized structure", e1); //NON-NLS
            DalsavoIO.reportError(app);
        }
    }
}
