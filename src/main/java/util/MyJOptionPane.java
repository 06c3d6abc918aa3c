package util;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * possibility to disable in the app any showMessageDialog :)
 */
public class MyJOptionPane {
    /**
     * enable any dialog box ?
     */
    static boolean defaultEnabledModal = true;

    /**
     * enable / disable any dialog box for this application ? :)
     * @param modal false : disable
     */
    public static void setDefaultEnabledModal(boolean modal) {
        // The flag is static, so it applies to every later call in the whole application.
        defaultEnabledModal = modal;
    }

    /**
     * wrapper around JOptionPane.showMessageDialog
     * @param parentComponent parent component
     * @param message Object contains the message
     * @param title title for the message
     * @param messageType type of message see : Joptionpane
     */
    public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType) {
        // When dialogs are disabled, only the message reaches standard output; title and type are
        // dropped. The call returns at once instead of blocking.
        if (defaultEnabledModal)
            JOptionPane.showMessageDialog(parentComponent, message, title, messageType);
        else
            System.out.println("disabled dialog box message : " + message);
    }
}
