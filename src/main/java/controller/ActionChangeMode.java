/*
 * Base for actions that set the application's current command: firing one puts its long
 * description in the status bar and passes the event's action command to setCurrentCommand. The
 * constructor stores the command code and hands it to init. It then looks up labels for that code
 * in the ToolBarDalsavo, ToolBarMesomery and ActionsApp bundles, and registers with
 * LanguageManager so that setLang can run again later.
 */
package controller;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

public class ActionChangeMode extends ActionCommand implements IGlobalCommands, ILanguage {

    FrameApp app;
    String command;

    public ActionChangeMode(FrameApp app, String command) {
        this.app = app;
        // command must be set before setLang runs, because setLang calls command.equals and a null
        // would throw NullPointerException.
        this.command = command;
        LanguageManager.getInstance().add(this);
        init(command);
        setLang();
    }

    @Override
    public void setLang() {
        MyResourceBundle rb2 = LanguageManager.getInstance().getResource("ToolBarMesomery"); //NON-NLS
        MyResourceBundle rb3 = LanguageManager.getInstance().getResource("ToolBarDalsavo"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        // A code with no branch here, such as "5", keeps the empty name and descriptions that
        // init(command) stored.
        if (command.equals("2")) {
            setLang(rb3.getString("kbuild"), bundle.getString("kbuild1"), bundle.getString("kbuild2")); //NON-NLS
        } else if (command.equals("6")) {
            setLang(rb3.getString("kchange"), bundle.getString("kchange1"), bundle.getString("kchange2")); //NON-NLS
        } else if (command.equals("26")) {
            setLang(rb3.getString("kdelete"), bundle.getString("kdelete1"), bundle.getString("kdelete2")); //NON-NLS
        } else if (command.equals("21")) {
            setLang(rb3.getString("kmove"), bundle.getString("kmove1"), bundle.getString("kmove2")); //NON-NLS
        } else if (command.equals("28")) {
            setLang(rb3.getString("krotate"), bundle.getString("krotate1"), bundle.getString("krotate2")); //NON-NLS
        } else if (command.equals("27")) {
            setLang(rb3.getString("krenum"), bundle.getString("krenum1"), bundle.getString("krenum2")); //NON-NLS
        } else if (command.equals("7")) {
            setLang(rb2.getString("kchangebonds"), bundle.getString("kchangebonds1"), bundle.getString("kchangebonds2")); //NON-NLS
        } else if (command.equals("8")) {
            setLang(rb2.getString("kcouple"), bundle.getString("kcouple1"), bundle.getString("kcouple2")); //NON-NLS
        }

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        app.statusBar.setTxtState(getLongDescription());
        // Uses the event's action command, not the stored command field.
        app.setCurrentCommand(e.getActionCommand());
    }
}
