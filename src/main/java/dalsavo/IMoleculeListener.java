package dalsavo;

import java.util.EventListener;

/**
 * Listens to the changes of a molecule (structure).
 */
public interface IMoleculeListener extends EventListener {

	/** Something in the molecule changed; the results are already recalculated. */
	public void moleculeChanged(MoleculeEvent e);

	/** The molecule was taken out of its mesomery. */
	public void moleculeDeleted(MoleculeEvent e);
}
