package controller.structureViewController;

import controller.SaveState;

import dalsavo.Atom;
import dalsavo.DalsavoAtom;
import dalsavo.Structure;

import java.awt.geom.Point2D;

import views.FrameApp;

/**
 * Sort mode ("27"). The Sort action has set every sequence number to 0; each click on an atom not
 * yet numbered gives it the next number, so the atoms are numbered in the order clicked.
 */
public class RenumState implements IStructureViewControllerState {

	public void mouseClicked(StructureViewController controller, Point2D p) {
		Atom atom = controller.getStructureView().getAtom(p);
		if (!(atom instanceof DalsavoAtom) || ((DalsavoAtom) atom).getSeqNum() != 0)
			return;
		Structure structure = controller.getStructure();
		structure.setAtomSeqNum((DalsavoAtom) atom, structure.getMaxAtomSeqNum() + 1);
		FrameApp app = controller.getStructureView().getMesomeryView().getFrameApp();
		new SaveState(app).execute();
	}

	public void mouseDragged(StructureViewController controller, Point2D p) {
	}

	public void mouseEntered(StructureViewController controller, Point2D p) {
	}

	public void mouseExited(StructureViewController controller, Point2D p) {
	}

	public void mouseMoved(StructureViewController controller, Point2D p) {
	}

	public void mousePressed(StructureViewController controller, Point2D p) {
	}

	public void mouseReleased(StructureViewController controller, Point2D p) {
	}
}
