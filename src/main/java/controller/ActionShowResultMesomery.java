/*
 * Action of command "31", enabled only while the mesomery has Lewis structures, that shows the
 * mesomery results window. Its texts follow language changes through LanguageManager, and execute
 * looks among the result windows already open before it builds one.
 */
package controller;

import java.awt.event.ActionEvent;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;
import views.FrameResult;
import views.FrameResultMesomery;

/**
 * Opens the results window of the mesomery, or brings the open one to front and refreshes it.
 */
public class ActionShowResultMesomery extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionShowResultMesomery(FrameApp app) {
        super("31");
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
        setLang(rb2.getString("kresults"), bundle.getString("kresults2"), ""); //NON-NLS
    }

    @Override
    public void execute() {
        FrameResult frame = null;
        // If several mesomery result windows are open, the last one in the list from getOpened is
        // reused; a new one is built only when none is open.
        for (FrameResult r : FrameResult.getOpened()) {
            if (r instanceof FrameResultMesomery) {
                frame = r;
            }
        }
        if (frame == null) {
            frame = new FrameResultMesomery(app);
        }
        // The results are filled in before the window is shown and brought to front, so a reused
        // window is refreshed as well.
        frame.showResults();
        frame.setVisible(true);
        frame.toFront();
    }
}
