package controller.structureViewController;

import controller.SaveState;

import dalsavo.Atom;
import dalsavo.Bond;
import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;
import dalsavo.Exceptions.HulisException;
import dalsavo.StructureLocalized;

import java.awt.geom.Point2D;

import views.FrameApp;
import views.StructureView;

/**
 * Bond / Elect. mode ("7"), on a Lewis structure only. A click on an atom cycles the electrons
 * placed on it 0, 1, 2, 0..., passing over a count the structure refuses; a click on a bond
 * switches it between single and double. Hydrogens are refused.
 */
public class ChangeElectronsState implements IStructureViewControllerState {

	public void mouseClicked(StructureViewController controller, Point2D p) {
		if (!(controller.getStructure() instanceof StructureLocalized))
			return;
		StructureView view = controller.getStructureView();
		FrameApp app = view.getMesomeryView().getFrameApp();
		Atom atom = view.getAtom(p);
		if (atom != null) {
			if (!(atom instanceof DalsavoAtom)) {
				IStructureViewControllerState.refuse(app, "HRadR");
				return;
			}
			DalsavoAtom dalsavoAtom = (DalsavoAtom) atom;
			int nbRadR = dalsavoAtom.getNbRadR();
			boolean changed = false;
			for (int i = 1; i < 3 && !changed; i++) {
				try {
					dalsavoAtom.setNbRadR((nbRadR + i) % 3);
					changed = true;
				} catch (HulisException e) {
					// refused count: try the next one
				}
			}
			if (!changed)
				return;
		} else {
			Bond bond = view.getBond(p);
			if (bond == null)
				return;
			if (!(bond instanceof DalsavoBond)) {
				IStructureViewControllerState.refuse(app, "changeHBond");
				return;
			}
			DalsavoBond dalsavoBond = (DalsavoBond) bond;
			try {
				dalsavoBond.setBondType(dalsavoBond.getBondType() == 1 ? 2 : 1);
			} catch (HulisException e) {
				// a double bond the atoms cannot take: nothing changes
				return;
			}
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
