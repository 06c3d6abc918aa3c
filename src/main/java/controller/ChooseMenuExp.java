package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.FrameApp;

/**
 * Mode > Expert mode: follows the check box, and shows the Generate all and Spin coupling buttons
 * only in expert mode.
 */
public class ChooseMenuExp implements ActionListener {

    FrameApp app;

    public ChooseMenuExp(FrameApp app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean expert = app.menuBar.menuExp.isSelected();
        app.setExpertMode(expert);
        app.toolBarMesomery.btAutoGenStruct.setVisible(expert);
        app.toolBarMesomery.btCouple.setVisible(expert);
        // Spin coupling is not left active once hidden: Bond / Elect. takes its place.
        if (!expert && app.getCurrentEnabledCommand().equals("8")) {
            app.clickButtonCommand("7");
        }
    }
}
