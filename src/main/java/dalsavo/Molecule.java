package dalsavo;

import dalsavo.Exceptions.HulisException;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.io.DalsavoIO;

/**
 * Atoms and bonds of a molecule, with their listeners. Atom and bond indices are their 0-based
 * positions in the lists. The DalsavoAtoms carry sequence numbers 1..n (the Hückel basis order).
 * Every change goes through fireChanged.
 */
public class Molecule implements IDebuggable {

	protected List<Atom> atoms = new ArrayList<Atom>();
	protected List<Bond> bonds = new ArrayList<Bond>();
	protected List<IMoleculeListener> listeners = new ArrayList<IMoleculeListener>();
	private boolean enabledNotify = true;

	/* ------------------------------ atoms and bonds ------------------------------ */

	/**
	 * Adds a detached atom. A DalsavoAtom without number gets getMaxAtomSeqNum()+1.
	 */
	public void addAtom(Atom atom) throws HulisException {
		if (atom.getMoleculeContainer() != null) throw new HulisException("atom already in a molecule");
		if (atom instanceof DalsavoAtom && ((DalsavoAtom) atom).getSeqNum() == 0)
			((DalsavoAtom) atom).setSeqNum(getMaxAtomSeqNum() + 1);
		atom.setMoleculeContainer(this);
		atom.setIndex(atoms.size());
		atoms.add(atom);
		fireChanged(atom, "atomAdded", null, atom);
	}

	/**
	 * Bonds two atoms of this molecule: a DalsavoBond (type 1, default hXY) between two
	 * DalsavoAtoms, a plain Bond otherwise.
	 */
	public Bond addBond(Atom a1, Atom a2) throws HulisException {
		if (a1 == null || a2 == null || a1.getMoleculeContainer() != this || a2.getMoleculeContainer() != this)
			throw new HulisException("atoms are not in this molecule");
		if (getBond(a1, a2) != null) throw new HulisException("atoms are already bonded");
		if (tooManyNeighbours(a1, a2) || tooManyNeighbours(a2, a1)) throw new HulisException("Too many bonds already.");
		Bond bond;
		if (a1 instanceof DalsavoAtom && a2 instanceof DalsavoAtom)
			bond = new DalsavoBond((DalsavoAtom) a1, (DalsavoAtom) a2);
		else
			bond = new Bond(a1, a2);
		insertBond(bond);
		fireChanged(bond, "bondAdded", null, bond);
		return bond;
	}

	/** true when a new bond to other would give atom more non-H neighbours than allowed */
	private boolean tooManyNeighbours(Atom atom, Atom other) {
		if (other.getElement() == PeriodicTable.Element.H) return false;
		return countNeighboursExcludingH(atom) + 1 > atom.getNbNeighboursMax();
	}

	/** adds a bond between atoms of this molecule, without event */
	protected void insertBond(Bond bond) {
		bond.setMoleculeContainer(this);
		bond.index = bonds.size();
		bonds.add(bond);
	}

	/**
	 * Removes the atom and its bonds. The DalsavoAtoms numbered above it move down by one.
	 */
	public void removeAtom(Atom atom) throws HulisException {
		if (atom == null || !atoms.contains(atom)) throw new HulisException("atom is not in the molecule");
		for (Bond b : new ArrayList<Bond>(bonds)) {
			if (b.contains(atom)) {
				bonds.remove(b);
				b.setMoleculeContainer(null);
			}
		}
		atoms.remove(atom);
		atom.setMoleculeContainer(null);
		if (atom instanceof DalsavoAtom) {
			int seqNum = ((DalsavoAtom) atom).getSeqNum();
			if (seqNum > 0) {
				for (Atom a : atoms) {
					if (a instanceof DalsavoAtom && ((DalsavoAtom) a).getSeqNum() > seqNum)
						((DalsavoAtom) a).setSeqNum(((DalsavoAtom) a).getSeqNum() - 1);
				}
			}
		}
		reindex();
		fireChanged(this, "atomRemoved", atom, null);
	}

	public void removeBond(Bond bond) throws HulisException {
		if (bond == null || !bonds.contains(bond)) throw new HulisException("bond is not in the molecule");
		bonds.remove(bond);
		bond.setMoleculeContainer(null);
		reindex();
		fireChanged(this, "bondRemoved", bond, null);
	}

	/**
	 * Puts newAtom (detached) in place of oldAtom: same position in the list, same location and
	 * sequence number, same bonds (whose hXY get the default of the new types).
	 * 
	 * @throws HulisException when the new type cannot take the old atom's neighbours
	 */
	public void replaceAtom(Atom oldAtom, Atom newAtom) throws HulisException {
		if (oldAtom == null || !atoms.contains(oldAtom)) throw new HulisException("atom is not in the molecule");
		if (newAtom.getMoleculeContainer() != null) throw new HulisException("atom already in a molecule");
		if (newAtom.getNbNeighboursMax() < oldAtom.countNeighboursExcludingH())
			throw new HulisException("Too many bonds already.");
		if (oldAtom.getLocation() != null)
			newAtom.setLocation(new Point2D.Double(oldAtom.getX(), oldAtom.getY()));
		newAtom.setZ(oldAtom.getZ());
		if (oldAtom instanceof DalsavoAtom && newAtom instanceof DalsavoAtom)
			((DalsavoAtom) newAtom).setSeqNum(((DalsavoAtom) oldAtom).getSeqNum());
		newAtom.setMoleculeContainer(this);
		atoms.set(atoms.indexOf(oldAtom), newAtom);
		for (Bond b : bonds) {
			if (b.contains(oldAtom)) {
				b.replaceAtom(oldAtom, newAtom);
				if (b instanceof DalsavoBond)
					((DalsavoBond) b).hXY = DalsavoBond.getHxy(b.getAtom1().getEntry(), b.getAtom2().getEntry());
			}
		}
		oldAtom.setMoleculeContainer(null);
		reindex();
		fireChanged(newAtom, "entry", oldAtom.getEntry(), newAtom.getEntry());
	}

	/** sets every atom and bond index to its position */
	protected void reindex() {
		for (int i = 0; i < atoms.size(); i++) atoms.get(i).setIndex(i);
		for (int i = 0; i < bonds.size(); i++) bonds.get(i).index = i;
	}

	public List<Atom> getAtoms() {
		return atoms;
	}

	public List<Bond> getBonds() {
		return bonds;
	}

	public List<DalsavoBond> getDalsavoBonds() {
		List<DalsavoBond> list = new ArrayList<DalsavoBond>();
		for (Bond b : bonds) if (b instanceof DalsavoBond) list.add((DalsavoBond) b);
		return list;
	}

	/**
	 * @return the Hückel basis: the DalsavoAtoms ordered by seqNum when the numbering is correct,
	 *         else in list order
	 */
	public List<DalsavoAtom> getDalsavoAtoms() {
		List<DalsavoAtom> list = new ArrayList<DalsavoAtom>();
		for (Atom a : atoms) if (a instanceof DalsavoAtom) list.add((DalsavoAtom) a);
		if (areCorrectAtomsSeqNum()) {
			Collections.sort(list, new Comparator<DalsavoAtom>() {
				public int compare(DalsavoAtom a, DalsavoAtom b) {
					return a.getSeqNum() - b.getSeqNum();
				}
			});
		}
		return list;
	}

	public int countAtoms() {
		return atoms.size();
	}

	public int countDalsavoAtoms() {
		int n = 0;
		for (Atom a : atoms) if (a instanceof DalsavoAtom) n++;
		return n;
	}

	public int countNeighbours(Atom atom) {
		int n = 0;
		for (Bond b : bonds) if (b.contains(atom)) n++;
		return n;
	}

	public int countNeighboursExcludingH(Atom atom) {
		int n = 0;
		for (Bond b : bonds) {
			Atom other = b.getAtomLinkedWith(atom);
			if (other != null && other.getElement() != PeriodicTable.Element.H) n++;
		}
		return n;
	}

	/** @return the bond joining the two atoms, in either order, or null */
	public Bond getBond(Atom a1, Atom a2) {
		for (Bond b : bonds) if (b.contains(a1, a2)) return b;
		return null;
	}

	/** @return largest y of the atoms, 0 without atoms */
	public double getYMax() {
		double yMax = 0;
		for (int i = 0; i < atoms.size(); i++) {
			if (i == 0 || atoms.get(i).getY() > yMax) yMax = atoms.get(i).getY();
		}
		return yMax;
	}

	/* ------------------------------ sequence numbers ------------------------------ */

	/** @return the DalsavoAtom with this sequence number, or null */
	public Atom getAtomBySeqNum(int seqNum) {
		for (Atom a : atoms) if (a instanceof DalsavoAtom && ((DalsavoAtom) a).getSeqNum() == seqNum) return a;
		return null;
	}

	/** @return the largest sequence number, 0 without DalsavoAtoms */
	public int getMaxAtomSeqNum() {
		int max = 0;
		for (Atom a : atoms) if (a instanceof DalsavoAtom) max = Math.max(max, ((DalsavoAtom) a).getSeqNum());
		return max;
	}

	/** @return true when the DalsavoAtoms are numbered exactly 1..n (true when empty) */
	public boolean areCorrectAtomsSeqNum() {
		int n = countDalsavoAtoms();
		boolean[] seen = new boolean[n + 1];
		for (Atom a : atoms) {
			if (a instanceof DalsavoAtom) {
				int s = ((DalsavoAtom) a).getSeqNum();
				if (s < 1 || s > n || seen[s]) return false;
				seen[s] = true;
			}
		}
		return true;
	}

	public void resetAllAtomsSeqNumToZero() {
		for (Atom a : atoms) if (a instanceof DalsavoAtom) ((DalsavoAtom) a).setSeqNum(0);
		fireChanged(this, "seqNum", null, null);
	}

	/** Numbers an atom (renumber mode). */
	public void setAtomSeqNum(DalsavoAtom atom, int seqNum) {
		Integer old = atom.getSeqNum();
		atom.setSeqNum(seqNum);
		fireChanged(atom, "seqNum", old, seqNum);
	}

	/* ------------------------------ geometry ------------------------------ */

	public void moveAtom(Atom atom, Point2D location) {
		Point2D old = atom.getLocation();
		atom.setLocation(location);
		fireChanged(atom, "location", old, location);
	}

	public void translate(double dx, double dy) {
		for (Atom a : atoms) a.setLocation(new Point2D.Double(a.getX() + dx, a.getY() + dy));
		fireChanged(this, "location", null, null);
	}

	/** Rotates every atom by angle (radians) around center. */
	public void rotate(Point2D center, double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		for (Atom a : atoms) {
			double x = a.getX() - center.getX(), y = a.getY() - center.getY();
			a.setLocation(new Point2D.Double(center.getX() + x * cos - y * sin, center.getY() + x * sin + y * cos));
		}
		fireChanged(this, "location", null, null);
	}

	/* ------------------------------ notification ------------------------------ */

	public void addMoleculeListener(IMoleculeListener l) {
		if (!listeners.contains(l)) listeners.add(l);
	}

	public void removeMoleculeListener(IMoleculeListener l) {
		listeners.remove(l);
	}

	/** While disabled, changes send no event. Enabling sends nothing by itself. */
	public void setEnabledNotify(boolean enabledNotify) {
		this.enabledNotify = enabledNotify;
	}

	public boolean isEnabledNotify() {
		return enabledNotify;
	}

	/** Sends a general change event ("changed"). */
	public void notifyChanged() {
		fireChanged(this, "changed", null, null);
	}

	/**
	 * Sends a change event to the listeners when notification is enabled.
	 */
	protected void fireChanged(Object source, String what, Object oldValue, Object newValue) {
		if (!enabledNotify) return;
		MoleculeEvent e = new MoleculeEvent(source, what, oldValue, newValue);
		for (IMoleculeListener l : new ArrayList<IMoleculeListener>(listeners)) l.moleculeChanged(e);
	}

	/** Tells the listeners that the molecule was deleted (called by Mesomery.remove). */
	void fireDeleted() {
		MoleculeEvent e = new MoleculeEvent(this, "deleted", null, null);
		for (IMoleculeListener l : new ArrayList<IMoleculeListener>(listeners)) l.moleculeDeleted(e);
	}

	public void debug() {
		DalsavoIO.PrintIf("MOLECULE " + hashCode() + " : " + atoms.size() + " atoms, " + bonds.size() + " bonds\n");
		for (Atom a : atoms) a.debug();
		for (Bond b : bonds) b.debug();
	}
}
