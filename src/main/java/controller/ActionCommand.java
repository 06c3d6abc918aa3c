/*
 * Base Swing action whose command code, name and descriptions live in the AbstractAction key-value
 * table; the getters read them back with a cast to String. The constructors and init fill all four
 * values. setLang later replaces the name and descriptions in the current language and also stores
 * the ActionsApp bundle that subclasses use for their messages.
 */
package controller;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import util.MyResourceBundle;
import util.languages.LanguageManager;

public class ActionCommand extends AbstractAction {

    MyResourceBundle bundle;

    /**
     * The no-argument constructor still runs init, so subclasses such as ActionChangeMode start
     * with empty strings before their own init.
     */
    public ActionCommand() {
        init("", "", "", ""); //NOI18N
    }

    public ActionCommand(String actionCommand) {
        super();
        init(actionCommand, "", "", ""); //NOI18N
    }

    public ActionCommand(String actionCommand, String name) {
        super();
        init(actionCommand, name, "", ""); //NOI18N
    }

    public ActionCommand(String actionCommand, String name, String shortDescription, String longDescription) {
        super();
        init(actionCommand, name, shortDescription, longDescription);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    public String formatToolTip(String s) {
        // Wraps the text in an html span set to 11pt so that Swing shows the tooltip in that font
        // size.
        return "<html><span style = \"font-size : 11pt\">" + s + "</span></html>"; //NON-NLS
    }

    public String getActionCommand() {
        return (String) getValue(AbstractAction.ACTION_COMMAND_KEY);
    }

    public String getLongDescription() {
        return (String) getValue(AbstractAction.LONG_DESCRIPTION);
    }

    public String getName() {
        return (String) getValue(AbstractAction.NAME);
    }

    public String getShortDescription() {
        return (String) getValue(AbstractAction.SHORT_DESCRIPTION);
    }

    public void init(String actionCommand, String name, String shortDescription, String longDescription) {
        putValue(ACTION_COMMAND_KEY, actionCommand);
        putValue(NAME, name);
        putValue(LONG_DESCRIPTION, longDescription);
        putValue(SHORT_DESCRIPTION, formatToolTip(shortDescription));
    }

    public void init(String actionCommand) {
        putValue(ACTION_COMMAND_KEY, actionCommand);
        putValue(NAME, ""); //NOI18N
        putValue(LONG_DESCRIPTION, ""); //NOI18N
        // Unlike the four-argument init, this stores the short description as a bare empty string
        // without the html wrapper.
        putValue(SHORT_DESCRIPTION, ""); //NOI18N
    }

    public void setLang(String name, String shortDescription, String longDescription) {
        // bundle stays null until this runs, so subclasses that read it in execute depend on their
        // constructor having called setLang.
        bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        putValue(NAME, name);
        putValue(LONG_DESCRIPTION, longDescription);
        putValue(SHORT_DESCRIPTION, formatToolTip(shortDescription));
    }
}
