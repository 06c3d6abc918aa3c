package controller.structureViewController;

import controller.SaveState;

import dalsavo.Atom;
import dalsavo.Exceptions.HulisException;
import dalsavo.PeriodicTable;
import dalsavo.Structure;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import util.io.DalsavoIO;

import views.FrameApp;
import views.StructureView;

/**
 * Build mode ("2"). A click on empty space adds a carbon atom there. A press followed by a drag
 * draws the rubber band, and the release joins the atom under the press point to the atom under
 * the release point, adding a carbon atom at either end that has none.
 */
public class AddState implements IStructureViewControllerState {

	public void mouseClicked(StructureViewController controller, Point2D p) {
		StructureView view = controller.getStructureView();
		// A click on an atom or a bond adds nothing.
		if (view.getMoleculeComponent(p) != null)
			return;
		Atom atom = PeriodicTable.getNewAtom(PeriodicTable.Entry.C);
		atom.setLocation(p);
		try {
			controller.getStructure().addAtom(atom);
		} catch (HulisException e) {
			DalsavoIO.error(getClass().getName(), "mouseClicked", e.getMessage(), e);
			return;
		}
		FrameApp app = view.getMesomeryView().getFrameApp();
		new SaveState(app).execute();
	}

	public void mouseDragged(StructureViewController controller, Point2D p) {
		StructureView view = controller.getStructureView();
		if (view.getFromPoint() == null)
			return;
		view.setBondMode(true);
		view.setCurrentPoint(p);
		view.repaint();
	}

	public void mouseEntered(StructureViewController controller, Point2D p) {
	}

	public void mouseExited(StructureViewController controller, Point2D p) {
	}

	public void mouseMoved(StructureViewController controller, Point2D p) {
	}

	public void mousePressed(StructureViewController controller, Point2D p) {
		StructureView view = controller.getStructureView();
		view.setFromPoint(p);
		view.setCurrentPoint(null);
	}

	public void mouseReleased(StructureViewController controller, Point2D p) {
		StructureView view = controller.getStructureView();
		Point2D from = view.getFromPoint();
		Point2D current = view.getCurrentPoint();
		view.setFromPoint(null);
		view.setCurrentPoint(null);
		view.setBondMode(false);
		view.repaint();
		// Without a drag the press and release make a click, handled by mouseClicked.
		if (from == null || current == null)
			return;

		Structure structure = controller.getStructure();
		Atom a1 = view.getAtom(from);
		if (a1 != null && a1 == view.getAtom(p))
			return;

		FrameApp app = view.getMesomeryView().getFrameApp();
		// The new atoms and the bond make one change, so the structure is calculated once.
		List<Atom> added = new ArrayList<Atom>();
		boolean bonded = false;
		structure.setEnabledNotify(false);
		try {
			if (a1 == null) {
				a1 = PeriodicTable.getNewAtom(PeriodicTable.Entry.C);
				a1.setLocation(from);
				structure.addAtom(a1);
				added.add(a1);
			}
			// Looked up after the first atom is placed: a drag ending on it only adds that atom.
			Atom a2 = view.getAtom(p);
			if (a2 != a1) {
				if (a2 == null) {
					a2 = PeriodicTable.getNewAtom(PeriodicTable.Entry.C);
					a2.setLocation(p);
					structure.addAtom(a2);
					added.add(a2);
				}
				if (structure.getBond(a1, a2) == null) {
					structure.addBond(a1, a2);
					bonded = true;
				}
			}
		} catch (HulisException e) {
			// An end already has all the bonds it may take: the atoms added for this drag go away.
			try {
				for (Atom a : added)
					structure.removeAtom(a);
			} catch (HulisException e2) {
				DalsavoIO.error(getClass().getName(), "mouseReleased", e2.getMessage(), e2);
			}
			structure.setEnabledNotify(true);
			IStructureViewControllerState.refuse(app, "ktoomanyneighbours2");
			return;
		}
		structure.setEnabledNotify(true);
		// Two atoms already bonded: nothing has changed.
		if (added.isEmpty() && !bonded)
			return;
		structure.notifyChanged();
		new SaveState(app).execute();
	}
}
