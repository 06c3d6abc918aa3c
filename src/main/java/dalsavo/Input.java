package dalsavo;

import Jama.Matrix;

/**
 * Input of a diagonalisation: the Hamiltonian and overlap of a named chemical system.
 */
public abstract class Input {

	public abstract Matrix getHamiltonien();

	public abstract Matrix getOverlap();

	public abstract String getNom();

	public abstract int getSize();
}
