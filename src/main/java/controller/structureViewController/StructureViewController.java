/*
 * Mouse events on a structure view are turned from screen pixels into unzoomed coordinates by
 * dividing by the view's zoom. Each event is then passed to the controller state the application
 * frame currently holds, together with this controller, so the state can reach the view and the
 * structure. Events are dropped when no state is set. Mouse moves also refresh the view's tooltip
 * before the state sees them.
 */
package controller.structureViewController;

import dalsavo.EnergyOrb;
import dalsavo.DalsavoAtom;
import dalsavo.IDalsavoObject;
import dalsavo.IMoleculeComponent;
import dalsavo.Structure;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;

import views.FrameApp;
import views.StructureView;

/**
 * The same controller serves as both click listener and motion listener for one view and structure
 * pair.
 */
public class StructureViewController implements MouseListener, MouseMotionListener {
    StructureView  structureView;
    Structure structure;
	
	public StructureViewController(StructureView structureView, Structure structure) {
		this.structureView = structureView;
		this.structure = structure;
	}
	
	public StructureView getStructureView() {
		return structureView;
	}

	public Structure getStructure() {
		return structure;
	}

	public void mouseClicked(MouseEvent e) {
		// Screen points are divided by the zoom to get model coordinates: at zoom 2, pixel (100,
		// 40) becomes (50, 20). A zoom of zero would give infinite or NaN coordinates.
		Point2D p = new Point2D.Double( e.getPoint().getX() / structureView.getZoom(), e.getPoint().getY() / structureView.getZoom());
		
		FrameApp app = structureView.getMesomeryView().getFrameApp();
		// The state is looked up again on every event, so switching it in the frame takes effect
		// on the next event without re-registering listeners.
		IStructureViewControllerState currentState = app.getCurrentStructureViewControllerState();
		if (currentState != null) {
			currentState.mouseClicked(this, p);
		}
	}
	
	public void mouseDragged(MouseEvent e) {
		Point2D p = new Point2D.Double( e.getPoint().getX() / structureView.getZoom(), e.getPoint().getY() / structureView.getZoom());
		
		FrameApp app = structureView.getMesomeryView().getFrameApp();
		IStructureViewControllerState currentState = app.getCurrentStructureViewControllerState();
		if (currentState != null) {
			currentState.mouseDragged(this, p);
		}
	}
	
	public void mouseEntered(MouseEvent e) {
		Point2D p = new Point2D.Double( e.getPoint().getX() / structureView.getZoom(), e.getPoint().getY() / structureView.getZoom());
		
		FrameApp app = structureView.getMesomeryView().getFrameApp();
		IStructureViewControllerState currentState = app.getCurrentStructureViewControllerState();
		if (currentState != null) {
			currentState.mouseEntered(this, p);
		}
	}
	
	public void mouseExited(MouseEvent e) {
		Point2D p = new Point2D.Double( e.getPoint().getX() / structureView.getZoom(), e.getPoint().getY() / structureView.getZoom());
		
		FrameApp app = structureView.getMesomeryView().getFrameApp();
		IStructureViewControllerState currentState = app.getCurrentStructureViewControllerState();
		if (currentState != null) {
			currentState.mouseExited(this, p);
		}
	}
	
	public void mouseMoved(MouseEvent e) {
		Point2D p = new Point2D.Double( e.getPoint().getX() / structureView.getZoom(), e.getPoint().getY() / structureView.getZoom());
		// The tooltip is updated before the state handles the move, using the same unzoomed point.
		setToolTipText(p);
		
		FrameApp app = structureView.getMesomeryView().getFrameApp();
		IStructureViewControllerState currentState = app.getCurrentStructureViewControllerState();
		if (currentState != null) {
			currentState.mouseMoved(this, p);
		}
	}
	
	public void mousePressed(MouseEvent e) {
		Point2D p = new Point2D.Double( e.getPoint().getX() / structureView.getZoom(), e.getPoint().getY() / structureView.getZoom());
		
		FrameApp app = structureView.getMesomeryView().getFrameApp();
		IStructureViewControllerState currentState = app.getCurrentStructureViewControllerState();
		if (currentState != null) {
			currentState.mousePressed(this, p);
		}
	}
	
	public void mouseReleased(MouseEvent e) {
		Point2D p = new Point2D.Double( e.getPoint().getX() / structureView.getZoom(), e.getPoint().getY() / structureView.getZoom());
		
		FrameApp app = structureView.getMesomeryView().getFrameApp();
		IStructureViewControllerState currentState = app.getCurrentStructureViewControllerState();
		if (currentState != null) {
			currentState.mouseReleased(this, p);
		}
	}
	
	/**
	 * Builds an HTML tooltip from whatever lies under p. When an orbital is shown, it reports that
	 * orbital's coefficient for its atom. Otherwise it reports the molecule component under p.
	 * Finding nothing sets the tooltip to null, which clears it.
	 */
	public void setToolTipText(Point2D p) {
		// The HTML prefix only reaches the view when something is found under p; otherwise it is
		// discarded.
		String tooltipText = "<html><p style=\"font-family: 'Arial';font-size: 10;\">";
		
    	if (structureView.getShownOrbital() != null) {
    		EnergyOrb.Orbital orb = structureView.getOrbital(p);
			if ( orb != null ){
				DalsavoAtom atom = orb.getDalsavoAtom();
				// The result reads as C with the atom as a subscript, equal to the coefficient
				// formatted by the shared FrameApp.form2 formatter.
				tooltipText += "C<sub>"+atom.toString()+"</sub>"+" = "+FrameApp.form2.format(orb.getCoeff());
				tooltipText += "<p></html>";
				structureView.setToolTipText(tooltipText);
			}
			else {
				structureView.setToolTipText(null);
			}
    	}
    	else {
    		IMoleculeComponent moleculeComponent = structureView.getMoleculeComponent(p);
			
			if ( moleculeComponent != null ){
				tooltipText += moleculeComponent.toString();
				
				// Only components that implement IDalsavoObject get a second line with their
				// parameter name and value.
				if ( moleculeComponent instanceof IDalsavoObject) {
					IDalsavoObject huckelobj = (IDalsavoObject)moleculeComponent;
					tooltipText += "<br>" + huckelobj.getNameParamDalsavoHTML() + " = " + huckelobj.getParamDalsavo();
				}
				tooltipText += "<p></html>";
				structureView.setToolTipText(tooltipText);
			}
			else {
				structureView.setToolTipText(null);
			}
    	}
	}
}
