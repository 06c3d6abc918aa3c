package dalsavo;

import dalsavo.Exceptions.HulisException;

import java.awt.geom.Point2D;

/**
 * A part of a molecule (atom or bond).
 */
public interface IMoleculeComponent extends IDebuggable {

	/** @return the molecule containing this component, or null when detached */
	public Molecule getMoleculeContainer();

	public void delete() throws HulisException;

	public void remove() throws HulisException;

	public int getIndex();

	public double getX();

	public double getY();

	public Point2D getLocation();
}
