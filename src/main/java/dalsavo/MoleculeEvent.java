package dalsavo;

import java.util.EventObject;

/**
 * A change in a molecule. The source is the structure itself or one of its components (atom,
 * bond) still contained in it. what() is the name of the changed property ("nbElecCharge",
 * "atomAdded", "atomRemoved", "bondAdded", "bondRemoved", "hX", "hXY", "entry", "nbRadR",
 * "bondType", "seqNum", "location", "changed", ...), always a string literal so that it can be
 * compared with ==.
 */
public class MoleculeEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final String what;
	private final Object oldValue;
	private final Object newValue;

	public MoleculeEvent(Object source, String what, Object oldValue, Object newValue) {
		super(source);
		this.what = what;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String what() {
		return what;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
