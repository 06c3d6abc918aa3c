/*
 * Sets the zoom of the view currently shown back to DEFAULT_ZOOM and refreshes it.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.FrameApp;
import views.MesomeryView;

/**
 * Display > Default Zoom.
 */
public class ZoomD implements ActionListener {

    FrameApp app;

    public ZoomD(FrameApp app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The view is looked up at each event, so the action follows whichever view is current.
        MesomeryView view = app.getCurrentMesomeryView();
        view.setZoom(MesomeryView.DEFAULT_ZOOM);
        view.refresh();
    }
}
