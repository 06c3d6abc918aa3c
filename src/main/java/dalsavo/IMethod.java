package dalsavo;

import dalsavo.Exceptions.HulisException;

/**
 * A way to weigh the Lewis structures of a mesomery. The mesomery runs the methods in ascending
 * getPriority order and each method stores its weights in the structures under getName().
 */
public interface IMethod {

	/**
	 * Computes the weights of the mesomery's CI set (getSelectedLocalizedStruct order).
	 */
	void calculate() throws HulisException;

	String getName();

	int getPriority();

	double getTau();

	boolean isImplementedTau();

	double[][] getHamiltonian();

	boolean isImplementedHamiltonian();

	double[] getCI();

	double[] getWeights();

	void setMesomery(Mesomery mesomery);

	Object clone();
}
