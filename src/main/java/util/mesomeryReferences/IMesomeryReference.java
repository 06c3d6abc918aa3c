package util.mesomeryReferences;

import dalsavo.Mesomery;

/**
 * A view that holds a reference to the mesomery.
 */
public interface IMesomeryReference {

	public Mesomery getMesomery();

	public void setMesomery(Mesomery mesomery);
}
