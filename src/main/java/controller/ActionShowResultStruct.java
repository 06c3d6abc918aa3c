/*
 * Action of command "30", enabled only while the delocalized structure has atoms, that shows the
 * structure results window. Its texts follow language changes through LanguageManager, and execute
 * looks among the result windows already open before it builds one.
 */
package controller;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;
import views.FrameResult;
import views.FrameResultStruct;

/**
 * Opens the results window of the structure on show, or brings the open one to front and
 * refreshes it.
 */
public class ActionShowResultStruct extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionShowResultStruct(FrameApp app) {
        super("30");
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
        setLang(rb3.getString("kresults"), bundle.getString("kresults1"), ""); //NON-NLS
    }

    @Override
    public void execute() {
        FrameResult frame = null;
        // If several structure result windows are open, the last one in the list from getOpened is
        // reused; a new one is built only when none is open.
        for (FrameResult r : FrameResult.getOpened()) {
            if (r instanceof FrameResultStruct) {
                frame = r;
            }
        }
        if (frame == null) {
            frame = new FrameResultStruct(app);
        }
        // The results are filled in before the window is shown and brought to front, so a reused
        // window is refreshed as well.
        frame.showResults();
        frame.setVisible(true);
        frame.toFront();
    }
}
