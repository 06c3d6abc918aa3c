/*
 * Raises the current view's zoom by one INCR_ZOOM step, never above MAX_ZOOM, then refreshes the
 * view.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.FrameApp;
import views.MesomeryView;

/**
 * Display > Zoom in: one step up, at most MAX_ZOOM.
 */
public class ZoomP implements ActionListener {

    FrameApp app;

    public ZoomP(FrameApp app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MesomeryView view = app.getCurrentMesomeryView();
        // Math.min clamps the result, so a zoom already at MAX_ZOOM stays there instead of rising
        // further.
        view.setZoom(Math.min(view.getZoom() + MesomeryView.INCR_ZOOM, MesomeryView.MAX_ZOOM));
        view.refresh();
    }
}
