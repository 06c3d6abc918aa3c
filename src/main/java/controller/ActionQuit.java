package controller;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

/**
 * Quits the program with an exit code: 0 from the Quit button and menu, another code after an
 * error report.
 */
public class ActionQuit extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;
    int errcode;

    /**
     * The registered action of the Quit button and menu.
     */
    public ActionQuit(FrameApp app) {
        this(app, 0);
        LanguageManager.getInstance().add(this);
        setLang();
    }

    /**
     * A quit that is only executed, without texts.
     */
    public ActionQuit(FrameApp app, int errcode) {
        super("25");
        this.app = app;
        this.errcode = errcode;
    }

    @Override
    public void setLang() {
        MyResourceBundle rb3 = LanguageManager.getInstance().getResource("ToolBarDalsavo"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        setLang(rb3.getString("kquit"), bundle.getString("kquit1"), ""); //NON-NLS
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    @Override
    public void execute() {
        app.terminate(errcode);
    }
}
