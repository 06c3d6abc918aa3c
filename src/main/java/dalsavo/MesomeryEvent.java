package dalsavo;

import java.util.EventObject;

/**
 * Event sent by a mesomery. what() is the added structure for structureAdded, the MoleculeEvent
 * of the structure for oneStructChanged, and null otherwise. getOldValue() is the removed
 * structure for structureRemoved; getNewValue() the added structure for structureAdded.
 */
public class MesomeryEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private Object what;
	private Object oldValue;
	private Object newValue;

	public MesomeryEvent(Mesomery source, Object what, Object oldValue, Object newValue) {
		super(source);
		this.what = what;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	@Override
	public Mesomery getSource() {
		return (Mesomery) super.getSource();
	}

	public Object what() {
		return what;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
