/*
 * Calls switchNum on the current mesomery view under command code "13", then refreshes the view
 * and clears the status bar text. Its label comes from the ToolBarDalsavo bundle and its tooltip
 * from ActionsApp, with no long description.
 */
package controller;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

public class ActionDisplayNum extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionDisplayNum(FrameApp app) {
        super("13");
        LanguageManager.getInstance().add(this);
        this.app = app;
        setLang();
    }

    @Override
    public void setLang() {
        MyResourceBundle rb3 = LanguageManager.getInstance().getResource("ToolBarDalsavo"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        setLang(rb3.getString("knum"), bundle.getString("knum1"), null); //NON-NLS
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    @Override
    public void execute() {
        app.getCurrentMesomeryView().switchNum();
        app.getCurrentMesomeryView().refresh();
        // Passing null clears whatever text an earlier action left in the status bar.
        app.statusBar.setTxtState(null);
    }
}
