/*
 * Lowers the current view's zoom by one INCR_ZOOM step, never below MIN_ZOOM, then refreshes the
 * view.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.FrameApp;
import views.MesomeryView;

/**
 * Display > Zoom out: one step down, at least MIN_ZOOM.
 */
public class ZoomM implements ActionListener {

    FrameApp app;

    public ZoomM(FrameApp app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MesomeryView view = app.getCurrentMesomeryView();
        // Math.max clamps the result, so a zoom already at MIN_ZOOM stays there instead of
        // dropping further.
        view.setZoom(Math.max(view.getZoom() - MesomeryView.INCR_ZOOM, MesomeryView.MIN_ZOOM));
        view.refresh();
    }
}
