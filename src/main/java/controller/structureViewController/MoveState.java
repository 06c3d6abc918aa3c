package controller.structureViewController;

import controller.SaveState;

import dalsavo.Atom;
import dalsavo.Structure;

import java.awt.geom.Point2D;

import views.FrameApp;

/**
 * Move mode ("21"). Dragging an atom moves that atom; dragging from anywhere else moves the whole
 * molecule. The state is saved once, on release.
 */
public class MoveState implements IStructureViewControllerState {

	/** atom being dragged, or null when the whole molecule moves */
	private Atom atom;
	/** last point of the drag, or null outside a drag */
	private Point2D last;
	private boolean moved;

	public void mouseClicked(StructureViewController controller, Point2D p) {
	}

	public void mouseDragged(StructureViewController controller, Point2D p) {
		if (last == null)
			return;
		double dx = p.getX() - last.getX();
		double dy = p.getY() - last.getY();
		Structure structure = controller.getStructure();
		if (atom != null)
			structure.moveAtom(atom, new Point2D.Double(atom.getX() + dx, atom.getY() + dy));
		else
			structure.translate(dx, dy);
		last = p;
		moved = true;
	}

	public void mouseEntered(StructureViewController controller, Point2D p) {
	}

	public void mouseExited(StructureViewController controller, Point2D p) {
	}

	public void mouseMoved(StructureViewController controller, Point2D p) {
	}

	public void mousePressed(StructureViewController controller, Point2D p) {
		atom = controller.getStructureView().getAtom(p);
		last = p;
		moved = false;
	}

	public void mouseReleased(StructureViewController controller, Point2D p) {
		last = null;
		atom = null;
		if (!moved)
			return;
		moved = false;
		FrameApp app = controller.getStructureView().getMesomeryView().getFrameApp();
		new SaveState(app).execute();
	}
}
