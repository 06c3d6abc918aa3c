package dalsavo;

import dalsavo.Exceptions.HulisException;
import dalsavo.Exceptions.NoElectronException;
import dalsavo.Exceptions.NoSOMAvailableException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import Jama.Matrix;

import util.Lowdin;
import util.VectorsDalsavo;
import util.io.DalsavoIO;

/**
 * A structure of a mesomery (delocalized Hückel structure or Lewis structure) with its Hückel
 * results. Energies are in β units (β &lt; 0, so a larger coefficient is more stable); row/column
 * r of every matrix is getDalsavoAtoms().get(r) at the time of the calculation.
 * <p>
 * For subclasses (StructureLocalized):
 * <ul>
 * <li>{@link #calculate()} must fill the protected fields {@code hamiltonian},
 * {@code densityMatrix}, {@code energiesOrb} and {@code totalEnergy}; the simplest way is to call
 * {@link #setResults(double[][], double[], double[][], int[], List)}. It is called before every
 * change event is dispatched, and lazily by the result getters when something changed while
 * notification was disabled (flag {@code dirty}). Do not call the result getters of this structure
 * from calculate().</li>
 * <li>{@link #copy()} must return a deep copy; {@link #copyFrom(Structure)} copies atoms, bonds,
 * name and nbElecCharge into a new structure and returns the map original atom → copy (to re-map a
 * couple). Atoms must have a location (Atom(Atom) needs it).</li>
 * <li>Helpers: {@link #buildHamiltonian(List, List)} (h in β units for given bonds),
 * {@link #diagonalise(double[][], double[][])} (eigenvalues descending, eigenvectors in columns),
 * {@link #aufbau(double[], int)} (occupations, Hund's rule for degenerate levels),
 * {@link #setResults(double[][], double[], double[][], int[], List)} (builds the EnergyOrbs most
 * stable first with index 1..n and one orbital coefficient per atom, the density matrix
 * P_rs = Σ n_j c_rj c_sj and the total energy Energy(Σ n_j, Σ n_j x_j)).</li>
 * <li>{@link #getSumOfPiElec()} returns Σ nbElecVal + nbElecCharge; a Lewis structure overrides
 * it.</li>
 * </ul>
 */
public abstract class Structure extends Molecule {

	/** eigenvalues closer than this are degenerate */
	protected static final double DEGENERACY = 1e-6;

	protected String name = "";
	protected Mesomery mesomeryParent = null;
	protected int nbElecCharge = 0;

	/** Hamiltonian h in β units, basis order */
	protected double[][] hamiltonian = new double[0][0];
	/** density matrix P, basis order */
	protected double[][] densityMatrix = new double[0][0];
	/** orbitals, most stable first */
	protected EnergyOrb[] energiesOrb = new EnergyOrb[0];
	/** total π energy, never null */
	protected Energy totalEnergy = new Energy(0, 0);
	/** basis of the last calculation */
	protected List<DalsavoAtom> basis = new ArrayList<DalsavoAtom>();
	/** true when a change happened since the last calculation */
	protected boolean dirty = true;

	/** Recomputes the Hückel results of this structure. */
	public abstract void calculate();

	/** @return a deep copy without listeners nor mesomery parent */
	public abstract Structure copy();

	/* ------------------------------ properties ------------------------------ */

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Mesomery getMesomeryParent() {
		return mesomeryParent;
	}

	public void setMesomeryParent(Mesomery mesomeryParent) {
		this.mesomeryParent = mesomeryParent;
	}

	/** @return number of extra π electrons (total charge = -nbElecCharge) */
	public int getNbElecCharge() {
		return nbElecCharge;
	}

	/**
	 * @throws NoElectronException when the number of π electrons would be negative
	 * @throws NoSOMAvailableException when it would exceed 2 per Hückel atom
	 */
	public void setNbElecCharge(int nbElecCharge) throws HulisException {
		int nbPi = getSumOfElecVal() + nbElecCharge;
		if (nbPi < 0) throw new NoElectronException();
		if (nbPi > 2 * countDalsavoAtoms()) throw new NoSOMAvailableException();
		Integer old = this.nbElecCharge;
		this.nbElecCharge = nbElecCharge;
		fireChanged(this, "nbElecCharge", old, Integer.valueOf(nbElecCharge));
	}

	/** @return Σ nbElecVal over the Hückel atoms */
	protected int getSumOfElecVal() {
		int n = 0;
		for (Atom a : atoms) if (a instanceof DalsavoAtom) n += a.getNbElecVal();
		return n;
	}

	/** @return number of π electrons: Σ nbElecVal + nbElecCharge */
	public int getSumOfPiElec() {
		return getSumOfElecVal() + nbElecCharge;
	}

	/* ------------------------------ results ------------------------------ */

	/** calculates when something changed since the last calculation */
	protected void ensureCalculated() {
		if (dirty) {
			dirty = false;
			calculate();
		}
	}

	public double[][] getHamiltonian() {
		ensureCalculated();
		return hamiltonian;
	}

	public double[][] getDensityMatrix() {
		ensureCalculated();
		return densityMatrix;
	}

	public EnergyOrb[] getEnergiesOrb() {
		ensureCalculated();
		return energiesOrb;
	}

	public Energy getTotalEnergy() {
		ensureCalculated();
		return totalEnergy;
	}

	/** @return Q_r = nbElecVal_r - P_rr, basis order */
	public double[] getCharges() {
		ensureCalculated();
		double[] q = new double[basis.size()];
		for (int r = 0; r < q.length; r++) q[r] = basis.get(r).getNbElecVal() - densityMatrix[r][r];
		return q;
	}

	/** @return P_rs for two atoms of the basis, 0 when one is not in it */
	double getDensity(DalsavoAtom a, DalsavoAtom b) {
		ensureCalculated();
		int r = basis.indexOf(a), s = basis.indexOf(b);
		if (r < 0 || s < 0) return 0;
		return densityMatrix[r][s];
	}

	/* ------------------------------ calculation helpers ------------------------------ */

	/**
	 * @return h in β units: hX on the diagonal, hXY for the given bonds
	 */
	protected static double[][] buildHamiltonian(List<DalsavoAtom> basis, List<DalsavoBond> bonds) {
		int n = basis.size();
		double[][] h = new double[n][n];
		for (int r = 0; r < n; r++) h[r][r] = basis.get(r).getHx();
		for (DalsavoBond b : bonds) {
			int r = basis.indexOf(b.getAtom1()), s = basis.indexOf(b.getAtom2());
			if (r < 0 || s < 0) continue;
			h[r][s] = b.getHxy();
			h[s][r] = b.getHxy();
		}
		return h;
	}

	/**
	 * Diagonalises a symmetric matrix with util.Lowdin.
	 * 
	 * @param h the matrix (n×n, n &gt; 0)
	 * @param c receives the normalised eigenvectors in columns (n×n)
	 * @return the eigenvalues, largest (most stable in β units) first
	 */
	protected static double[] diagonalise(double[][] h, double[][] c) {
		Lowdin lowdin;
		try {
			lowdin = new Lowdin(new Matrix(h), Matrix.identity(h.length, h.length), "");
		} catch (HulisException e) {
			// Lowdin refuses only a zero eigenvalue of the overlap, which is the identity here.
			throw new IllegalStateException(e);
		}
		double[] x = VectorsDalsavo.reverse(lowdin.getValeursPropresR());
		double[][] v = VectorsDalsavo.reverse(lowdin.getVecteursPropresHinitial().getArray());
		for (int r = 0; r < v.length; r++) System.arraycopy(v[r], 0, c[r], 0, v[r].length);
		return x;
	}

	/**
	 * Aufbau filling, two electrons per level, most stable first; inside a degenerate set that is
	 * partly filled, one electron per level before pairing (Hund).
	 * 
	 * @param x levels, largest first
	 * @param nbElec electrons to place (at most 2 per level are placed)
	 * @return the occupations
	 */
	protected static int[] aufbau(double[] x, int nbElec) {
		int[] occ = new int[x.length];
		int left = Math.max(0, nbElec);
		int i = 0;
		while (i < x.length && left > 0) {
			int j = i + 1;
			while (j < x.length && Math.abs(x[j] - x[i]) < DEGENERACY) j++;
			int g = j - i;
			if (left >= 2 * g) {
				for (int k = i; k < j; k++) occ[k] = 2;
				left -= 2 * g;
			} else {
				for (int k = i; k < j && left > 0; k++, left--) occ[k] = 1;
				for (int k = i; k < j && left > 0; k++, left--) occ[k] = 2;
			}
			i = j;
		}
		return occ;
	}

	/**
	 * Stores the results of a calculation.
	 * 
	 * @param h Hamiltonian (basis order)
	 * @param x orbital energies (β coefficients), any order
	 * @param c coefficients: c[r][j] for atom r of the basis in orbital j
	 * @param occ occupation of each orbital j
	 * @param basis the Hückel atoms, basis order
	 */
	protected void setResults(double[][] h, final double[] x, double[][] c, int[] occ, List<DalsavoAtom> basis) {
		int n = basis.size();
		Integer[] order = new Integer[x.length];
		for (int j = 0; j < order.length; j++) order[j] = j;
		Arrays.sort(order, new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				return Double.compare(x[b], x[a]);
			}
		});
		EnergyOrb[] orbs = new EnergyOrb[x.length];
		double[][] p = new double[n][n];
		double sum = 0;
		int nbElec = 0;
		for (int k = 0; k < order.length; k++) {
			int j = order[k];
			EnergyOrb orb = new EnergyOrb(new Energy(1, clean(x[j])), occ[j]);
			orb.setIndex(k + 1);
			for (int r = 0; r < n; r++) orb.createOrbital(basis.get(r), c[r][j]);
			orbs[k] = orb;
			for (int r = 0; r < n; r++)
				for (int s = 0; s < n; s++) p[r][s] += occ[j] * c[r][j] * c[s][j];
			sum += occ[j] * x[j];
			nbElec += occ[j];
		}
		this.hamiltonian = h;
		this.densityMatrix = p;
		this.energiesOrb = orbs;
		this.totalEnergy = new Energy(nbElec, clean(sum));
		this.basis = basis;
	}

	/** rounding noise of the diagonalisation (1e-16) is shown as 0 */
	private static double clean(double v) {
		return Math.abs(v) < 1e-10 ? 0 : v;
	}

	/* ------------------------------ copy ------------------------------ */

	/**
	 * Copies the atoms, the bonds (rebuilt between the copied atoms), the name and nbElecCharge of
	 * source into this (empty) structure.
	 * 
	 * @return original atom → copied atom
	 */
	protected Map<Atom, Atom> copyFrom(Structure source) {
		Map<Atom, Atom> map = new IdentityHashMap<Atom, Atom>();
		for (Atom a : source.atoms) {
			Atom copy = (a instanceof DalsavoAtom) ? new DalsavoAtom((DalsavoAtom) a) : new Atom(a);
			copy.setMoleculeContainer(this);
			atoms.add(copy);
			map.put(a, copy);
		}
		for (Bond b : source.bonds) {
			Bond copy = (b instanceof DalsavoBond) ? new DalsavoBond((DalsavoBond) b) : new Bond(b);
			copy.atom1 = map.get(b.getAtom1());
			copy.atom2 = map.get(b.getAtom2());
			insertBond(copy);
		}
		reindex();
		name = source.name;
		nbElecCharge = source.nbElecCharge;
		dirty = true;
		return map;
	}

	/* ------------------------------ notification ------------------------------ */

	/**
	 * Marks the results out of date (except for a "location" change), then, when notification is
	 * enabled, recalculates, tells the listeners and finally the parent mesomery.
	 */
	@Override
	protected void fireChanged(Object source, String what, Object oldValue, Object newValue) {
		if (!"location".equals(what)) dirty = true;
		if (!isEnabledNotify()) return;
		ensureCalculated();
		MoleculeEvent e = new MoleculeEvent(source, what, oldValue, newValue);
		for (IMoleculeListener l : new ArrayList<IMoleculeListener>(listeners)) l.moleculeChanged(e);
		if (mesomeryParent != null) mesomeryParent.structureChanged(this, e);
	}

	@Override
	public void debug() {
		DalsavoIO.PrintIf("STRUCTURE " + name + " : nbElecCharge = " + nbElecCharge + ", E = " + getTotalEnergy() + "\n");
		super.debug();
	}
}
