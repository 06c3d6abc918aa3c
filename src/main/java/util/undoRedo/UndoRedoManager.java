package util.undoRedo;

import java.util.ArrayList;

import dalsavo.Mesomery;

/**
 * Singleton history of mesomery snapshots. The current state is the snapshot at the cursor; saving
 * drops the states that were undone and appends the new one.
 */
public class UndoRedoManager {

	private static UndoRedoManager instance = null;

	private ArrayList<Mesomery> states = new ArrayList<Mesomery>();
	private int current = -1;

	public static UndoRedoManager getInstance() {
		if (instance == null) {
			instance = new UndoRedoManager();
		}
		return instance;
	}

	private UndoRedoManager() {
	}

	public void save(Mesomery snapshot) {
		while (states.size() > current + 1) {
			states.remove(states.size() - 1);
		}
		states.add(snapshot);
		current++;
	}

	public boolean canUndo() {
		return current > 0;
	}

	public boolean canRedo() {
		return current < states.size() - 1;
	}

	/**
	 * @return the state before the current one, which becomes current
	 */
	public Mesomery undo() {
		return states.get(--current);
	}

	/**
	 * @return the state after the current one, which becomes current
	 */
	public Mesomery redo() {
		return states.get(++current);
	}

	/**
	 * Drops the singleton and its history.
	 */
	public static void clear() {
		if (instance != null) {
			instance.states.clear();
		}
		instance = null;
	}
}
