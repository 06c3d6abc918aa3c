package controller.structureViewController;

import controller.SaveState;

import dalsavo.Atom;
import dalsavo.CoupleLocal;
import dalsavo.DalsavoAtom;
import dalsavo.Exceptions.HulisException;
import dalsavo.StructureLocalized;

import java.awt.geom.Point2D;

import views.FrameApp;
import views.StructureView;

/**
 * Spin coupling mode ("8"), on a Lewis structure only. A drag draws the green line, and a release
 * that joins two atoms each holding one single electron couples them as a singlet. Any other
 * release changes nothing.
 */
public class CoupleState implements IStructureViewControllerState {

	public void mouseClicked(StructureViewController controller, Point2D p) {
	}

	public void mouseDragged(StructureViewController controller, Point2D p) {
		StructureView view = controller.getStructureView();
		if (view.getFromPoint() == null)
			return;
		view.setCoupleMode(true);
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
		view.setFromPoint(null);
		view.setCurrentPoint(null);
		view.setCoupleMode(false);
		view.repaint();
		if (from == null || !(controller.getStructure() instanceof StructureLocalized))
			return;
		Atom a1 = view.getAtom(from);
		Atom a2 = view.getAtom(p);
		if (!(a1 instanceof DalsavoAtom) || !(a2 instanceof DalsavoAtom))
			return;
		try {
			// CoupleLocal refuses the same atom twice and an atom without exactly one single electron.
			CoupleLocal couple = new CoupleLocal((DalsavoAtom) a1, (DalsavoAtom) a2);
			((StructureLocalized) controller.getStructure()).setCouple(couple);
		} catch (HulisException e) {
			return;
		}
		FrameApp app = view.getMesomeryView().getFrameApp();
		new SaveState(app).execute();
	}
}
