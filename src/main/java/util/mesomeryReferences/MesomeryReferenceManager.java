package util.mesomeryReferences;

import java.util.ArrayList;

/**
 * Singleton registry of the views that hold the mesomery.
 */
public class MesomeryReferenceManager {

	private static MesomeryReferenceManager instance = null;

	private ArrayList<IMesomeryReference> references = new ArrayList<IMesomeryReference>();

	public static MesomeryReferenceManager getInstance() {
		if (instance == null) {
			instance = new MesomeryReferenceManager();
		}
		return instance;
	}

	private MesomeryReferenceManager() {
	}

	public void add(IMesomeryReference reference) {
		references.add(reference);
	}

	/**
	 * Drops the singleton; the next getInstance starts empty.
	 */
	public static void clear() {
		if (instance != null) {
			instance.references.clear();
		}
		instance = null;
	}
}
