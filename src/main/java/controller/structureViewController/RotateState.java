package controller.structureViewController;

import controller.SaveState;

import dalsavo.Atom;
import dalsavo.Structure;

import java.awt.geom.Point2D;

import views.FrameApp;

/**
 * Rotate mode ("28"). Dragging turns the molecule around the centre of its atoms by the angle the
 * pointer sweeps around that centre. The state is saved once, on release.
 */
public class RotateState implements IStructureViewControllerState {

	/** centre of the atoms at the press, or null outside a drag */
	private Point2D center;
	private Point2D last;
	private boolean rotated;

	public void mouseClicked(StructureViewController controller, Point2D p) {
	}

	public void mouseDragged(StructureViewController controller, Point2D p) {
		if (center == null)
			return;
		double angle = Math.atan2(p.getY() - center.getY(), p.getX() - center.getX())
				- Math.atan2(last.getY() - center.getY(), last.getX() - center.getX());
		controller.getStructure().rotate(center, angle);
		last = p;
		rotated = true;
	}

	public void mouseEntered(StructureViewController controller, Point2D p) {
	}

	public void mouseExited(StructureViewController controller, Point2D p) {
	}

	public void mouseMoved(StructureViewController controller, Point2D p) {
	}

	public void mousePressed(StructureViewController controller, Point2D p) {
		Structure structure = controller.getStructure();
		rotated = false;
		center = null;
		if (structure.countAtoms() == 0)
			return;
		double x = 0, y = 0;
		for (Atom a : structure.getAtoms()) {
			x += a.getX();
			y += a.getY();
		}
		center = new Point2D.Double(x / structure.countAtoms(), y / structure.countAtoms());
		last = p;
	}

	public void mouseReleased(StructureViewController controller, Point2D p) {
		center = null;
		last = null;
		if (!rotated)
			return;
		rotated = false;
		FrameApp app = controller.getStructureView().getMesomeryView().getFrameApp();
		new SaveState(app).execute();
	}
}
