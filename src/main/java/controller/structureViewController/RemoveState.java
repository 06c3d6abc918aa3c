/*
 * Only the click acts here; every other mouse event is empty. A removal that succeeds ends in one
 * SaveState, while a refused or failing removal saves nothing.
 */
package controller.structureViewController;

import controller.SaveState;

import dalsavo.Atom;
import dalsavo.Bond;
import dalsavo.Exceptions.HulisException;
import dalsavo.PeriodicTable;
import dalsavo.Structure;

import java.awt.geom.Point2D;

import util.io.DalsavoIO;

import views.FrameApp;
import views.StructureView;

/**
 * Delete mode ("26"). A click removes the atom under the pointer with its bonds, or else the bond
 * under it. Hydrogen atoms and their bonds are refused.
 */
public class RemoveState implements IStructureViewControllerState {

	public void mouseClicked(StructureViewController controller, Point2D p) {
		StructureView view = controller.getStructureView();
		FrameApp app = view.getMesomeryView().getFrameApp();
		Structure structure = controller.getStructure();
		try {
			// Atoms are tested before bonds, so a click over an atom that also lies on a bond
			// removes the atom.
			Atom atom = view.getAtom(p);
			if (atom != null) {
				if (atom.getElement() == PeriodicTable.Element.H) {
					IStructureViewControllerState.refuse(app, "removeHAtom");
					return;
				}
				structure.removeAtom(atom);
			} else {
				Bond bond = view.getBond(p);
				// A click on empty space does nothing and saves no state.
				if (bond == null)
					return;
				// A bond is refused when it touches a hydrogen, matching the atom rule above.
				if (bond.contains(PeriodicTable.Element.H)) {
					IStructureViewControllerState.refuse(app, "removeHBond");
					return;
				}
				structure.removeBond(bond);
			}
		} catch (HulisException e) {
			// A removal the structure rejects is only logged. The return skips SaveState, so no
			// undo step records an unchanged structure.
			DalsavoIO.error(getClass().getName(), "mouseClicked", e.getMessage(), e);
			return;
		}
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
