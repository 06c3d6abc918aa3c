package controller.structureViewController;

import java.awt.geom.Point2D;

import javax.swing.JOptionPane;

import util.MyJOptionPane;
import util.languages.LanguageManager;

import views.FrameApp;

/**
 * One mouse mode of the structure view. The controller gives every mouse event to the current
 * state, with the point in unzoomed model coordinates.
 */
public interface IStructureViewControllerState {

	public void mouseClicked(StructureViewController controller, Point2D p);

	public void mouseDragged(StructureViewController controller, Point2D p);

	public void mouseEntered(StructureViewController controller, Point2D p);

	public void mouseExited(StructureViewController controller, Point2D p);

	public void mouseMoved(StructureViewController controller, Point2D p);

	public void mousePressed(StructureViewController controller, Point2D p);

	public void mouseReleased(StructureViewController controller, Point2D p);

	/**
	 * Tells the user why a click is refused: the "SkelMouseController" text of key, under the
	 * error title.
	 */
	public static void refuse(FrameApp app, String key) {
		MyJOptionPane.showMessageDialog(app,
				LanguageManager.getInstance().getResource("SkelMouseController").getString(key),
				LanguageManager.getInstance().getResource("ActionsApp").getString("kerrtitle"),
				JOptionPane.INFORMATION_MESSAGE);
	}
}
