package controller.structureViewController;

import dalsavo.Atom;
import dalsavo.Bond;
import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;

import java.awt.Point;
import java.awt.geom.Point2D;

import util.io.DalsavoIO;

import views.DialogChangeAtom;
import views.DialogChangeDalsavoBond;
import views.FrameApp;
import views.StructureView;

/**
 * Change mode ("6"). A click on an atom opens the atom type dialog, a click on a bond the Hxy
 * dialog, both at the mouse pointer. The dialogs save the state themselves on OK. A hydrogen and
 * its bond have no Hückel parameter: the atom opens nothing, the bond is refused with a message.
 */
public class ChangeState implements IStructureViewControllerState {

	public void mouseClicked(StructureViewController controller, Point2D p) {
		StructureView view = controller.getStructureView();
		FrameApp app = view.getMesomeryView().getFrameApp();
		try {
			Atom atom = view.getAtom(p);
			if (atom != null) {
				if (!(atom instanceof DalsavoAtom))
					return;
				Point location = view.getMousePointerLocationOrRelativeCoordinatesOnScreen(p);
				DialogChangeAtom dialog = new DialogChangeAtom(app, location, atom);
				dialog.setModal();
				dialog.setVisible(true);
				return;
			}
			Bond bond = view.getBond(p);
			if (bond == null)
				return;
			if (!(bond instanceof DalsavoBond)) {
				IStructureViewControllerState.refuse(app, "changeHBond");
				return;
			}
			Point location = view.getMousePointerLocationOrRelativeCoordinatesOnScreen(p);
			DialogChangeDalsavoBond dialog = new DialogChangeDalsavoBond(app, location, (DalsavoBond) bond);
			dialog.setModal();
			dialog.setVisible(true);
		} catch (Exception e) {
			DalsavoIO.error(getClass().getName(), "mouseClicked", e.getMessage(), e);
			DalsavoIO.reportError(app);
		}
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
