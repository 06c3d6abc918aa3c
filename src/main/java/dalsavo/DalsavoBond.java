package dalsavo;

import dalsavo.Exceptions.HulisException;

/**
 * A bond between two Hückel atoms. Type 1 is a σ bond only (all bonds of the delocalized
 * structure), type 2 a σ + π double bond of a Lewis structure.
 */
public class DalsavoBond extends Bond implements IDalsavoObject {

	/** Resonance parameter: β_XY = hXY·β */
	protected double hXY;
	protected int bondType;

	/**
	 * A type-1 bond with the default hXY of the two atom types.
	 */
	public DalsavoBond(DalsavoAtom atom1, DalsavoAtom atom2) throws HulisException {
		super(atom1, atom2);
		this.bondType = 1;
		this.hXY = getHxy(atom1.getEntry(), atom2.getEntry());
	}

	/**
	 * Copy: shares the two atoms, same type and hXY, no container.
	 */
	public DalsavoBond(DalsavoBond bond) {
		super(bond);
		this.bondType = bond.bondType;
		this.hXY = bond.hXY;
	}

	@Override
	public Object clone() {
		return new DalsavoBond(this);
	}

	/**
	 * @return default hXY of a bond between two atom types (symmetric)
	 */
	public static double getHxy(PeriodicTable.Entry a, PeriodicTable.Entry b) {
		return PeriodicTable.Entry.getHxy(a, b);
	}

	/**
	 * @return π bond index P_rs from the containing structure, 0 when not calculated
	 */
	public double getBondOrder() {
		if (getMoleculeContainer() instanceof Structure && atom1 instanceof DalsavoAtom && atom2 instanceof DalsavoAtom)
			return ((Structure) getMoleculeContainer()).getDensity((DalsavoAtom) atom1, (DalsavoAtom) atom2);
		return 0;
	}

	public int getBondType() {
		return bondType;
	}

	public double getHxy() {
		return hXY;
	}

	public String getNameParamDalsavoHTML() {
		return "h<sub>XY</sub>";
	}

	public double getParamDalsavo() {
		return getHxy();
	}

	/**
	 * Sets the type, 1 (σ) or 2 (double bond). A double bond needs both p orbitals free: no
	 * radical and no other double bond on either atom.
	 */
	public void setBondType(int type) throws HulisException {
		if (type != 1 && type != 2) throw new HulisException("bond type must be 1 or 2");
		if (type == 2 && bondType != 2) {
			for (Atom a : new Atom[] { atom1, atom2 }) {
				if (((DalsavoAtom) a).getNbRadR() > 0 || (a.getMoleculeContainer() != null && a.countDBondAtom() > 0))
					throw new HulisException("the p orbital of " + a + " is already used");
			}
		}
		Integer old = bondType;
		bondType = type;
		if (getMoleculeContainer() != null) getMoleculeContainer().fireChanged(this, "bondType", old, type);
	}

	public void setHxy(double hXY) throws HulisException {
		if (Double.isNaN(hXY) || Double.isInfinite(hXY)) throw new HulisException("hXY must be a finite number");
		Double old = this.hXY;
		this.hXY = hXY;
		if (getMoleculeContainer() != null) getMoleculeContainer().fireChanged(this, "hXY", old, hXY);
	}
}
