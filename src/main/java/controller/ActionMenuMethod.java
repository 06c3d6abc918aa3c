package controller;

import dalsavo.IMethod;
import dalsavo.Mesomery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import views.FrameApp;

/**
 * Menu item of one calculation method: a checked item adds the method to the mesomery, an
 * unchecked one removes it.
 */
public class ActionMenuMethod implements ActionListener, ICommand {

    JMenuItem item;
    FrameApp app;

    public ActionMenuMethod(JMenuItem item, FrameApp app) {
        this.item = item;
        this.app = app;
    }

    public void actionPerformed(ActionEvent e) {
        execute();
    }

    public void execute() {
        Mesomery mesomery = app.getCurrentMesomery();
        String name = app.menuBar.getMethodNameByItem(item);
        if (item.isSelected()) {
            mesomery.addMethod(FrameApp.getImplementedMethod(name));
        } else {
            IMethod method = mesomery.getMethod(name);
            if (method != null) {
                mesomery.removeMethod(method);
            }
        }
    }
}
