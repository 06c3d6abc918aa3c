package dalsavo;

/**
 * An object carrying a Hückel parameter (hX for an atom, hXY for a bond).
 */
public interface IDalsavoObject {

	/** @return the HTML name of the parameter, e.g. "h<sub>X</sub>" */
	public String getNameParamDalsavoHTML();

	/** @return the value of the parameter */
	public double getParamDalsavo();
}
