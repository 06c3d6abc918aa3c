package dalsavo;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import dalsavo.Exceptions.HulisException;
import dalsavo.Exceptions.NoElectronException;

import util.MMaths;
import util.io.DalsavoIO;

/**
 * The delocalized structure ("tot"), its Lewis structures ("1".."n"), the weighting methods and
 * the listeners.
 * <p>
 * Two sets of Lewis structures are used. The display set holds the structures inside the energy
 * window (beta of the total energy, rounded to 2 decimals, at least getEnergyMax()), whatever
 * their error. The CI set is the part of it without error; the methods weigh it, in mesomery
 * order.
 * <p>
 * After every change the mesomery re-evaluates the errors of its Lewis structures, runs its
 * methods (in getPriority order, unless fly calculation is stopped or a structure has a wrong
 * number of electrons) and fires calculated.
 */
public class Mesomery {

	private StructureDelocalized delocalizedStructure = null;
	private List<StructureLocalized> localizedStructures = new ArrayList<StructureLocalized>();
	private List<IMethod> methods = new ArrayList<IMethod>();
	private List<IMesomeryListener> listeners = new ArrayList<IMesomeryListener>();
	private double energyMax = 0.0;
	private boolean flyCalculate = true;

	/** overlaps of the delocalized and CI determinants, null when they must be computed again */
	private double[][] overlapTab = null;
	/** B coefficients of the CI set, null when they must be computed again */
	private double[][] coeffB = null;
	/** C matrix and its eigenvalues An from the last calculateValBn */
	private double[][] matrixC = new double[0][0];
	private double[] eigenvaluesAn = new double[0];

	public Mesomery() {
	}

	/**
	 * Snapshot: copies of all structures (same names) and the energy maximum; no listener and no
	 * method.
	 */
	public Mesomery(Mesomery source) {
		if (source.delocalizedStructure != null) {
			delocalizedStructure = (StructureDelocalized) source.delocalizedStructure.copy();
			delocalizedStructure.setName(source.delocalizedStructure.getName());
			delocalizedStructure.setMesomeryParent(this);
		}
		for (StructureLocalized s : source.localizedStructures) {
			StructureLocalized c = (StructureLocalized) s.copy();
			c.setName(s.getName());
			c.setMesomeryParent(this);
			localizedStructures.add(c);
		}
		energyMax = source.energyMax;
		updateErrors();
	}

	/**
	 * Replaces the structures by copies of those of state (undo/redo). Listeners and methods stay.
	 */
	public void restore(Mesomery state) {
		removeAll();
		energyMax = state.energyMax;
		if (state.delocalizedStructure != null) {
			delocalizedStructure = (StructureDelocalized) state.delocalizedStructure.copy();
			delocalizedStructure.setName("tot");
			delocalizedStructure.setMesomeryParent(this);
		}
		for (StructureLocalized s : state.localizedStructures) {
			StructureLocalized c = (StructureLocalized) s.copy();
			localizedStructures.add(c);
			c.setName(String.valueOf(localizedStructures.size()));
			c.setMesomeryParent(this);
		}
		changed();
		calculate();
		for (Structure s : getAllStructures()) fireStructureAdded(s);
		fireEvent(EventType.ENERGY_RANGE, new MesomeryEvent(this, null, energyMax, energyMax));
		fireCalculated();
	}

	/* ------------------------------ structures ------------------------------ */

	/**
	 * @throws HulisException when the mesomery already has a delocalized structure
	 */
	public void addDelocalizedStruct(StructureDelocalized s) throws HulisException {
		if (delocalizedStructure != null) throw new HulisException("the mesomery already has a delocalized structure");
		s.setName("tot");
		s.setMesomeryParent(this);
		delocalizedStructure = s;
		changed();
		calculate();
		fireStructureAdded(s);
		fireCalculated();
	}

	/**
	 * A new Lewis structure made from the delocalized structure, without electrons, created by
	 * hand (methodCreation 1).
	 * 
	 * @throws HulisException when there is no delocalized structure, no Hückel atom, or the atoms
	 *             are not numbered 1..n
	 */
	public StructureLocalized createLocalizedStructure() throws HulisException {
		if (delocalizedStructure == null) throw new HulisException("no delocalized structure");
		if (delocalizedStructure.countDalsavoAtoms() == 0) throw new HulisException("no atom in the delocalized structure");
		if (!delocalizedStructure.areCorrectAtomsSeqNum()) throw new HulisException("incorrect atoms numbering");
		StructureLocalized s = new StructureLocalized(delocalizedStructure, 1);
		addLocalizedStruct(s);
		return s;
	}

	/**
	 * Appends a Lewis structure (the generator's entry point), names it with the next number and
	 * fires structureAdded, then calculated.
	 */
	public void addLocalizedStruct(StructureLocalized s) throws HulisException {
		if (delocalizedStructure == null) throw new HulisException("no delocalized structure");
		if (exists(s)) throw new HulisException("structure already in the mesomery");
		localizedStructures.add(s);
		s.setName(String.valueOf(localizedStructures.size()));
		s.setMesomeryParent(this);
		changed();
		calculate();
		fireStructureAdded(s);
		fireCalculated();
	}

	public boolean exists(Structure s) {
		if (s == null) return false;
		if (s == delocalizedStructure) return true;
		for (StructureLocalized l : localizedStructures) if (l == s) return true;
		return false;
	}

	/**
	 * Removes a Lewis structure; the others are renamed 1..n before structureRemoved is fired.
	 * Anything else is ignored.
	 */
	public void remove(Structure s) {
		int i = indexOfLocalized(s);
		if (i < 0) return;
		StructureLocalized l = localizedStructures.remove(i);
		rename();
		l.setMesomeryParent(null);
		l.fireDeleted();
		changed();
		calculate();
		fireEvent(EventType.REMOVED, new MesomeryEvent(this, null, l, null));
		fireCalculated();
	}

	/**
	 * Removes all structures, the delocalized one included, and resets the energy maximum to 0.
	 */
	public void erase() {
		removeAll();
		energyMax = 0.0;
		changed();
		calculate();
		fireCalculated();
	}

	/** removes every structure, the Lewis structures first, firing structureRemoved for each */
	private void removeAll() {
		while (!localizedStructures.isEmpty()) {
			StructureLocalized l = localizedStructures.remove(localizedStructures.size() - 1);
			l.setMesomeryParent(null);
			l.fireDeleted();
			changed();
			fireEvent(EventType.REMOVED, new MesomeryEvent(this, null, l, null));
		}
		if (delocalizedStructure != null) {
			StructureDelocalized d = delocalizedStructure;
			delocalizedStructure = null;
			d.setMesomeryParent(null);
			d.fireDeleted();
			changed();
			fireEvent(EventType.REMOVED, new MesomeryEvent(this, null, d, null));
		}
	}

	private int indexOfLocalized(Structure s) {
		for (int i = 0; i < localizedStructures.size(); i++) if (localizedStructures.get(i) == s) return i;
		return -1;
	}

	private void rename() {
		for (int i = 0; i < localizedStructures.size(); i++) localizedStructures.get(i).setName(String.valueOf(i + 1));
	}

	/**
	 * Relay of a change in one of the structures (called by Structure after its own listeners).
	 */
	void structureChanged(Structure s, MoleculeEvent e) {
		if (!exists(s)) return;
		if (s == delocalizedStructure) copySkeleton(e);
		changed();
		// a move changes nothing the methods use
		if ("location".equals(e.what())) updateErrors();
		else calculate();
		fireEvent(EventType.ONE_CHANGED, new MesomeryEvent(this, e, null, null));
		fireCalculated();
	}

	/**
	 * Keeps every Lewis structure a copy of the delocalized structure, atoms tied by their place in
	 * the atom list (never by seqNum, which Sort sets to 0): the atom removed goes with its
	 * electrons, bonds and couple, the atoms added come without electrons, then each atom takes
	 * the entry, hX, seqNum and location of its skeleton atom, and the bonds follow (a new one
	 * single) with their hXY. No events; their results are recalculated when next read (dirty). A
	 * replaced atom keeps its electrons (any entry takes 0..2 and its bonds keep their types) and
	 * its place in the couple.
	 */
	private void copySkeleton(MoleculeEvent e) {
		List<Atom> skeleton = delocalizedStructure.getAtoms();
		for (StructureLocalized l : localizedStructures) {
			boolean notify = l.isEnabledNotify();
			l.setEnabledNotify(false);
			List<Atom> atoms = l.getAtoms();
			try {
				if ("atomRemoved".equals(e.what())) {
					Atom removed = atoms.get(((Atom) e.getOldValue()).getIndex());
					CoupleLocal couple = l.getCouple();
					if (couple != null && (couple.getAtom1() == removed || couple.getAtom2() == removed)) l.removeCouple();
					l.removeAtom(removed);
				}
				for (int i = atoms.size(); i < skeleton.size(); i++) {
					Atom s = skeleton.get(i);
					Atom a = (s instanceof DalsavoAtom) ? new DalsavoAtom((DalsavoAtom) s) : new Atom(s);
					if (a instanceof DalsavoAtom) ((DalsavoAtom) a).nbRadR = 0;
					l.addAtom(a);
				}
				for (int i = 0; i < skeleton.size(); i++) {
					Atom s = skeleton.get(i), a = atoms.get(i);
					a.setLocation(new Point2D.Double(s.getX(), s.getY()));
					if (!(s instanceof DalsavoAtom)) continue;
					DalsavoAtom d = (DalsavoAtom) s;
					if (a.getEntry() != d.getEntry()) {
						DalsavoAtom n = (DalsavoAtom) PeriodicTable.getNewAtom(d.getEntry());
						l.replaceAtom(a, n);
						n.nbRadR = ((DalsavoAtom) a).nbRadR;
						CoupleLocal couple = l.getCouple();
						if (couple != null && couple.getAtom1() == a) couple.setObj1(n);
						if (couple != null && couple.getAtom2() == a) couple.setObj2(n);
					}
					DalsavoAtom c = (DalsavoAtom) atoms.get(i);
					if (c.getHx() != d.getHx()) c.setHx(d.getHx());
					c.setSeqNum(d.getSeqNum());
				}
				for (Bond b : new ArrayList<Bond>(l.getBonds()))
					if (delocalizedStructure.getBond(skeleton.get(b.getAtom1().getIndex()), skeleton.get(b.getAtom2().getIndex())) == null) l.removeBond(b);
				for (Bond d : delocalizedStructure.getBonds()) {
					Atom a1 = atoms.get(d.getAtom1().getIndex()), a2 = atoms.get(d.getAtom2().getIndex());
					Bond b = l.getBond(a1, a2);
					if (b == null) b = l.addBond(a1, a2);
					if (b instanceof DalsavoBond && ((DalsavoBond) b).getHxy() != ((DalsavoBond) d).getHxy()) ((DalsavoBond) b).setHxy(((DalsavoBond) d).getHxy());
				}
			} catch (HulisException ex) {
				DalsavoIO.warning(getClass().getName(), "copySkeleton", ex.getMessage(), ex);
			}
			l.setEnabledNotify(notify);
		}
	}

	public StructureDelocalized getDelocalizedStructure() {
		return delocalizedStructure;
	}

	/** @return the delocalized structure first, then the Lewis structures */
	public List<Structure> getAllStructures() {
		List<Structure> list = new ArrayList<Structure>();
		if (delocalizedStructure != null) list.add(delocalizedStructure);
		list.addAll(localizedStructures);
		return list;
	}

	public int countLocalizedStructs() {
		return localizedStructures.size();
	}

	/** @return the display set: the delocalized structure and the Lewis structures in the window */
	public List<Structure> getSelectedStructures() {
		List<Structure> list = new ArrayList<Structure>();
		if (delocalizedStructure != null) list.add(delocalizedStructure);
		for (StructureLocalized s : localizedStructures) if (isInWindow(s)) list.add(s);
		return list;
	}

	public int countSelectedStructs() {
		return getSelectedStructures().size();
	}

	/** @return the CI set: the Lewis structures in the window without error */
	private List<StructureLocalized> getSelectedLocalizedStructs() {
		List<StructureLocalized> list = new ArrayList<StructureLocalized>();
		for (StructureLocalized s : localizedStructures) if (isInWindow(s) && s.getError() == 0) list.add(s);
		return list;
	}

	public int countSelectedLocalizedStructs() {
		return getSelectedLocalizedStructs().size();
	}

	public StructureLocalized getSelectedLocalizedStruct(int i) {
		return getSelectedLocalizedStructs().get(i);
	}

	private boolean isInWindow(Structure s) {
		return MMaths.round(s.getTotalEnergy().getBeta(), 2) >= MMaths.round(energyMax, 2);
	}

	/**
	 * @return the Lewis structures with a wrong number of π electrons (error 1) or more than two
	 *         single electrons (error 3); never null
	 */
	public List<StructureLocalized> listIncorrectStructPiElecNumber() {
		List<StructureLocalized> list = new ArrayList<StructureLocalized>();
		for (StructureLocalized s : localizedStructures) if (s.getError() == 1 || s.getError() == 3) list.add(s);
		return list;
	}

	/**
	 * Error codes of the Lewis structures: 1 wrong number of π electrons, 3 more than two single
	 * electrons, 2 same as an earlier structure (checked only for structures without error 1 or
	 * 3).
	 */
	private void updateErrors() {
		int nbElec = delocalizedStructure == null ? 0 : delocalizedStructure.getSumOfPiElec();
		Map<String, StructureLocalized> valid = new HashMap<String, StructureLocalized>();
		for (StructureLocalized s : localizedStructures) {
			int error = 0;
			StructureLocalized identical = null;
			if (s.getSumOfPiElec() != nbElec) {
				error = 1;
			} else if (s.countSingleElectrons() > 2) {
				error = 3;
			} else {
				String key = s.getLewisKey();
				identical = valid.get(key);
				if (identical != null) error = 2;
				else valid.put(key, s);
			}
			s.setError(error, identical);
		}
	}

	/* ------------------------------ energy window ------------------------------ */

	public double getEnergyMax() {
		return energyMax;
	}

	/**
	 * Sets the energy window (beta coefficient), fires energyRangeChanged, recalculates and fires
	 * calculated.
	 */
	public void setEnergyMax(double energyMax) {
		Double old = this.energyMax;
		this.energyMax = energyMax;
		changed();
		calculate();
		fireEvent(EventType.ENERGY_RANGE, new MesomeryEvent(this, null, old, energyMax));
		fireCalculated();
	}

	/* ------------------------------ methods ------------------------------ */

	/**
	 * Adds a copy of the method (replacing one of the same name) and recalculates.
	 */
	public void addMethod(IMethod method) {
		IMethod m = (IMethod) method.clone();
		m.setMesomery(this);
		IMethod old = getMethod(m.getName());
		if (old != null) methods.remove(old);
		methods.add(m);
		changed();
		calculate();
		fireCalculated();
	}

	/**
	 * Removes the method of the same name, with its weights, and recalculates.
	 */
	public void removeMethod(IMethod method) {
		IMethod old = getMethod(method.getName());
		if (old == null) return;
		methods.remove(old);
		changed();
		calculate();
		fireCalculated();
	}

	/** @return the method of this name, or null */
	public IMethod getMethod(String name) {
		for (IMethod m : methods) if (m.getName().equals(name)) return m;
		return null;
	}

	/** @return the methods, never null */
	public IMethod[] getMethods() {
		return methods.toArray(new IMethod[methods.size()]);
	}

	/* ------------------------------ calculation ------------------------------ */

	/** Stops running the methods after each change (generator at work). */
	public void stopFlyCalculate() {
		flyCalculate = false;
	}

	/** Runs the methods after each change again, starting with a full calculation now. */
	public void startFlyCalculate() {
		flyCalculate = true;
		changed();
		calculate();
		fireCalculated();
	}

	public boolean isFlyCalculate() {
		return flyCalculate;
	}

	/** forgets what was computed from the structures */
	private void changed() {
		overlapTab = null;
		coeffB = null;
	}

	/**
	 * Re-evaluates the errors, clears the weights and runs the methods in ascending priority when
	 * fly calculation is on, no structure has a wrong number of electrons and the CI set is not
	 * empty. A failing method leaves its weights at 0.
	 */
	private void calculate() {
		updateErrors();
		for (StructureLocalized s : localizedStructures) s.clearWeights();
		matrixC = new double[0][0];
		eigenvaluesAn = new double[0];
		if (!flyCalculate || !listIncorrectStructPiElecNumber().isEmpty() || countSelectedLocalizedStructs() == 0) return;
		List<IMethod> sorted = new ArrayList<IMethod>(methods);
		Collections.sort(sorted, new Comparator<IMethod>() {
			public int compare(IMethod m1, IMethod m2) {
				return m1.getPriority() - m2.getPriority();
			}
		});
		for (IMethod m : sorted) {
			try {
				m.calculate();
			} catch (HulisException e) {
				for (StructureLocalized s : localizedStructures) s.removeWeight(m.getName());
				DalsavoIO.warning(getClass().getName(), "calculate", m.getName() + " : " + e.getMessage(), e);
			}
		}
	}

	/**
	 * @return overlaps of the normalised wavefunctions, index 0 the delocalized structure, then
	 *         the CI set in order (computed once per change)
	 */
	double[][] getOverlapTab() throws NoElectronException {
		if (overlapTab == null) overlapTab = HLPMethod.computeOverlapTab(delocalizedStructure, getSelectedLocalizedStructs());
		return overlapTab;
	}

	/**
	 * @return the B coefficients of the CI set: the overlaps of the Lewis determinants (the
	 *         diagonal is not used)
	 */
	public double[][] getCoeffB() throws HulisException {
		if (coeffB == null) {
			double[][] s = getOverlapTab();
			int n = s.length - 1;
			double[][] b = new double[n][n];
			for (int i = 0; i < n; i++) for (int j = 0; j < n; j++) b[i][j] = s[i + 1][j + 1];
			coeffB = b;
		}
		return coeffB;
	}

	/**
	 * Finds the Bn for which the CI ground state has the delocalized energy: C = I - M⁻¹B, with M
	 * = diag(E_deloc - E_i) and B without its diagonal, eigenvalues An, Bn = -1/(An-1).
	 * 
	 * @return the smallest positive Bn, 0 when there is none
	 */
	public double calculateValBn() throws HulisException {
		List<StructureLocalized> ci = getSelectedLocalizedStructs();
		int n = ci.size();
		matrixC = new double[0][0];
		eigenvaluesAn = new double[0];
		if (n == 0) return 0;
		double eDeloc = delocalizedStructure.getTotalEnergy().getBeta();
		double[] m = new double[n];
		for (int i = 0; i < n; i++) {
			m[i] = eDeloc - ci.get(i).getTotalEnergy().getBeta();
			if (m[i] <= 1E-10) return 0;
		}
		double[][] b = getCoeffB();
		double[][] c = new double[n][n];
		for (int i = 0; i < n; i++) for (int j = 0; j < n; j++) c[i][j] = (i == j) ? 1 : -b[i][j] / m[i];
		matrixC = c;
		eigenvaluesAn = new EigenvalueDecomposition(new Matrix(c)).getRealEigenvalues();
		double bn = 0;
		for (double an : eigenvaluesAn) {
			if (an - 1 < -1E-10) {
				double candidate = -1 / (an - 1);
				if (bn == 0 || candidate < bn) bn = candidate;
			}
		}
		return bn;
	}

	/** @return the C matrix of the last calculateValBn (empty when not computed) */
	public double[][] getMatrixC() {
		return matrixC;
	}

	/** @return the eigenvalues An of the last calculateValBn (empty when not computed) */
	public double[] getEigenvaluesAn() {
		return eigenvaluesAn;
	}

	/* ------------------------------ listeners ------------------------------ */

	public void addMesomeryListener(IMesomeryListener l) {
		if (!listeners.contains(l)) listeners.add(l);
	}

	private enum EventType {
		ADDED, REMOVED, ONE_CHANGED, CALCULATED, ENERGY_RANGE
	}

	private void fireStructureAdded(Structure s) {
		fireEvent(EventType.ADDED, new MesomeryEvent(this, s, null, s));
	}

	private void fireCalculated() {
		fireEvent(EventType.CALCULATED, new MesomeryEvent(this, null, null, null));
	}

	private void fireEvent(EventType type, MesomeryEvent e) {
		for (IMesomeryListener l : new ArrayList<IMesomeryListener>(listeners)) {
			switch (type) {
			case ADDED:
				l.structureAdded(e);
				break;
			case REMOVED:
				l.structureRemoved(e);
				break;
			case ONE_CHANGED:
				l.oneStructChanged(e);
				break;
			case CALCULATED:
				l.calculated(e);
				break;
			case ENERGY_RANGE:
				l.energyRangeChanged(e);
				break;
			}
		}
	}
}
