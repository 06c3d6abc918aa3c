package dalsavo;

/**
 * Elements and Hückel atom types.
 * <p>
 * Hückel heteroatom parameters, in β units: α_X = α + hX·β and β_CX = kCX·β.
 * Default values for C, N, O, F, Cl, B and the methyl group (heteroatom model) come from
 * A. Streitwieser, "Molecular Orbital Theory for Organic Chemists", Wiley, 1961 (table of
 * heteroatom parameters). The third-row atoms P, S and Si come from F. A. Van-Catledge,
 * J. Org. Chem. 45, 4801 (1980).
 * For a bond between two atoms that are both different from C, hXY = kCX·kCY.
 */
public class PeriodicTable {

	/** Chemical elements (symbols of util.geometry.CovalentRadii). toString() is the symbol. */
	public enum Element {
		Al, Ar, B, Be, C, Cl, F, H, He, Li, Mg, N, Na, Ne, O, P, S, Si
	}

	/**
	 * Atom types. The name is also the AtomColor constant used to draw the atom and the sigle of
	 * the atoms built from it.
	 */
	public enum Entry {
		//   element     name                     π e-  max neighbours (excl. H)  valence  hX     kCX
		B(Element.B,   "Boron",                     0, 3, 3, -1.0, 0.7),
		C(Element.C,   "Carbon",                    1, 3, 4, 0.0, 1.0),
		Cl(Element.Cl, "Chlorine",                  2, 1, 1, 2.0, 0.4),
		F(Element.F,   "Fluorine",                  2, 1, 1, 3.0, 0.7),
		H(Element.H,   "Hydrogen",                  0, 1, 1, 0.0, 0.0),
		ME(Element.C,  "Methyl",                    2, 1, 4, 2.0, 0.7),
		N1(Element.N,  "Nitrogen (=N-)",            1, 2, 3, 0.5, 1.0),
		N2(Element.N,  "Nitrogen (-N<)",            2, 3, 3, 1.5, 0.8),
		O1(Element.O,  "Oxygen (=O)",               1, 1, 2, 1.0, 1.0),
		O2(Element.O,  "Oxygen (-O-)",              2, 2, 2, 2.0, 0.8),
		P1(Element.P,  "Phosphorus (=P-)",          1, 2, 3, 0.19, 0.77),
		P2(Element.P,  "Phosphorus (-P<)",          2, 3, 3, 0.75, 0.76),
		S1(Element.S,  "Sulfur (=S)",               1, 1, 2, 0.46, 0.81),
		S2(Element.S,  "Sulfur (-S-)",              2, 2, 2, 1.11, 0.69),
		Si(Element.Si, "Silicon",                   1, 3, 4, 0.0, 0.75);

		private final Element element;
		private final String fullName;
		private final int nbElecVal;
		private final int nbNeighboursMax;
		private final double valence;
		private final double hX;
		private final double kCX;

		private Entry(Element element, String fullName, int nbElecVal, int nbNeighboursMax, double valence,
				double hX, double kCX) {
			this.element = element;
			this.fullName = fullName;
			this.nbElecVal = nbElecVal;
			this.nbNeighboursMax = nbNeighboursMax;
			this.valence = valence;
			this.hX = hX;
			this.kCX = kCX;
		}

		public Element getElement() {
			return element;
		}

		/** @return human-readable name of the type */
		public String getFullName() {
			return fullName;
		}

		/** @return number of π electrons given by the atom */
		public int getNbElecVal() {
			return nbElecVal;
		}

		/** @return maximum number of neighbours other than H */
		public int getNbNeighboursMax() {
			return nbNeighboursMax;
		}

		public double getValence() {
			return valence;
		}

		/** @return default Coulomb parameter hX */
		public double getHx() {
			return hX;
		}

		/** @return default resonance parameter of a bond with this entry, hXY = kCX·kCY */
		public static double getHxy(Entry a, Entry b) {
			return a.kCX * b.kCX;
		}
	}

	/**
	 * @return a new atom of the given type, without location nor container: a plain Atom for H
	 *         (not a Hückel atom), a DalsavoAtom with the default hX otherwise
	 */
	public static Atom getNewAtom(Entry entry) {
		if (entry == Entry.H) {
			Atom atom = new Atom(entry, entry.getElement(), entry.name(), entry.getFullName(), entry.getNbElecVal(),
					entry.getNbNeighboursMax());
			atom.valence = entry.getValence();
			return atom;
		}
		return new DalsavoAtom(entry);
	}
}
