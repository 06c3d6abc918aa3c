package controller;

import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

/**
 * Deletes every Lewis structure of the mesomery and keeps the delocalized structure.
 */
public class ActionEraseMesomery extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionEraseMesomery(FrameApp app) {
        super("18");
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
        MyResourceBundle rb2 = LanguageManager.getInstance().getResource("ToolBarMesomery"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        setLang(rb2.getString("kerasem"), bundle.getString("kerasem1"), bundle.getString("kerasem2")); //NON-NLS
    }

    @Override
    public void execute() {
        Mesomery mesomery = app.getCurrentMesomeryView().getMesomery();

        // A running generation would go on adding structures.
        AutoGenRegistry.getInstance().kill();
        // The list is copied, since each removal changes the mesomery's own list.
        for (Structure s : new ArrayList<Structure>(mesomery.getAllStructures())) {
            if (s instanceof StructureLocalized) {
                mesomery.remove(s);
            }
        }
        app.statusBar.setTxtState(bundle.getString("kerasem2")); //NON-NLS
        new SaveState(app).execute();
    }
}
