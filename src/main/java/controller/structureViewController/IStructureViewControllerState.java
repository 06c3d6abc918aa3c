package controller.structureViewController;

import java.awt.geom.Point2D;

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
}
