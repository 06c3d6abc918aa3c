/*
 * Listener of Help > About: each click builds a new About box on the main frame and shows it.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.AboutBox;
import views.FrameApp;

/**
 * Help > About: shows the About box.
 */
public class ActionOpenAbout implements ActionListener {

    FrameApp app;

    public ActionOpenAbout(FrameApp app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new AboutBox(app).setVisible(true);
    }
}
