package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import util.MyResourceBundle;
import util.languages.LanguageManager;

/**
 * Right-click menu of a text pane, from the "MenuPop" bundle: Copy and Select all, plus Cut and
 * Paste while the pane is editable.
 */
public class PopUp {

    public static void pop(final JTextComponent pane) {
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("MenuPop"); //NON-NLS
        final JPopupMenu popupMenu = new JPopupMenu();
        final JMenuItem cutItem = item(bundle, "mnpopcut"); //NON-NLS
        JMenuItem copyItem = item(bundle, "mnpopcopy"); //NON-NLS
        final JMenuItem pasteItem = item(bundle, "mnpoppaste"); //NON-NLS
        JMenuItem selectAllItem = item(bundle, "mnpopselall"); //NON-NLS

        cutItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pane.cut();
            }
        });
        copyItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pane.copy();
            }
        });
        pasteItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pane.paste();
            }
        });
        selectAllItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pane.selectAll();
            }
        });

        popupMenu.add(cutItem);
        popupMenu.add(copyItem);
        popupMenu.add(pasteItem);
        popupMenu.addSeparator();
        popupMenu.add(selectAllItem);

        // The popup trigger comes with the press on some platforms and with the release on others.
        pane.addMouseListener(new MouseAdapter() {
            private void checkForTriggerEvent(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    cutItem.setVisible(pane.isEditable());
                    pasteItem.setVisible(pane.isEditable());
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            public void mousePressed(MouseEvent e) {
                checkForTriggerEvent(e);
            }

            public void mouseReleased(MouseEvent e) {
                checkForTriggerEvent(e);
            }
        });
    }

    /**
     * The item of key X, with the accelerator of keys X2 (key code) and X3 (modifiers).
     */
    private static JMenuItem item(MyResourceBundle bundle, String key) {
        JMenuItem item = new JMenuItem(bundle.getString(key));
        item.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject(key + "2"), (Integer) bundle.getObject(key + "3")));
        return item;
    }
}
