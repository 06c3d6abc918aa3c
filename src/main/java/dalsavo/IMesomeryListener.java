package dalsavo;

/**
 * Listener of a mesomery: structures added or removed, a change inside one structure, a change of
 * the energy window, and the end of each calculation cycle.
 */
public interface IMesomeryListener {

	void structureAdded(MesomeryEvent e);

	void structureRemoved(MesomeryEvent e);

	void oneStructChanged(MesomeryEvent e);

	void calculated(MesomeryEvent e);

	void energyRangeChanged(MesomeryEvent e);
}
