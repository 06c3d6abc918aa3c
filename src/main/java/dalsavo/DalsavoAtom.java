package dalsavo;

import dalsavo.Exceptions.HulisException;

/**
 * A Hückel atom: an atom with one p orbital in the π system.
 */
public class DalsavoAtom extends Atom implements IDalsavoObject {

	/** Coulomb parameter: α_X = α + hX·β */
	protected double hX;
	/** User-visible number, also the Hückel basis order (0 = not numbered) */
	protected int seqNum;
	/** Non-bonding π electrons placed on the atom in a Lewis structure (0, 1 or 2) */
	protected int nbRadR;

	/**
	 * A new atom of the given type with its default hX, no location and no container.
	 */
	public DalsavoAtom(PeriodicTable.Entry entry) {
		super(entry, entry.getElement(), entry.name(), entry.getFullName(), entry.getNbElecVal(),
				entry.getNbNeighboursMax());
		this.valence = entry.getValence();
		this.hX = entry.getHx();
	}

	/**
	 * Copy: same type, hX, seqNum and nbRadR, new location, no container. The source's location
	 * must be set.
	 */
	public DalsavoAtom(DalsavoAtom atom) {
		super(atom);
		this.hX = atom.hX;
		this.seqNum = atom.seqNum;
		this.nbRadR = atom.nbRadR;
	}

	@Override
	public Object clone() {
		return new DalsavoAtom(this);
	}

	public int countRadR() {
		return nbRadR;
	}

	/**
	 * Same as Atom.equals, plus the sequence number and the radicals.
	 */
	public boolean equals(DalsavoAtom atom) {
		return super.equals(atom) && atom.seqNum == seqNum && atom.nbRadR == nbRadR;
	}

	/**
	 * In a Lewis structure, the formal charge nbElecVal - nbRadR - (number of double bonds);
	 * elsewhere the stored charge (0).
	 */
	@Override
	public int getCharge() {
		if (getMoleculeContainer() instanceof StructureLocalized)
			return nbElecVal - nbRadR - countDBondAtom();
		return super.getCharge();
	}

	/**
	 * @return π electron population P_rr of the atom in its structure, 0 when not calculated
	 */
	public double getDensity() {
		if (getMoleculeContainer() instanceof Structure)
			return ((Structure) getMoleculeContainer()).getDensity(this, this);
		return 0;
	}

	public double getHx() {
		return hX;
	}

	public String getNameParamDalsavoHTML() {
		return "h<sub>X</sub>";
	}

	public int getNbRadR() {
		return nbRadR;
	}

	public double getParamDalsavo() {
		return getHx();
	}

	public int getSeqNum() {
		return seqNum;
	}

	public void setHx(double hX) {
		Double old = this.hX;
		this.hX = hX;
		if (getMoleculeContainer() != null) getMoleculeContainer().fireChanged(this, "hX", old, hX);
	}

	/**
	 * Places nbRadR non-bonding electrons on the atom (0, 1 or 2). The p orbital cannot hold them
	 * when the atom is already in a double bond. A couple holding this atom is removed when the
	 * atom stops having exactly one radical.
	 */
	public void setNbRadR(int nbRadR) throws HulisException {
		if (nbRadR < 0 || nbRadR > 2) throw new HulisException("number of radicals must be 0, 1 or 2");
		Molecule m = getMoleculeContainer();
		if (nbRadR > 0 && m != null && countDBondAtom() > 0)
			throw new HulisException("the atom is already in a double bond");
		Integer old = this.nbRadR;
		this.nbRadR = nbRadR;
		if (m == null) return;
		boolean notify = m.isEnabledNotify();
		m.setEnabledNotify(false);
		if (nbRadR != 1 && m instanceof StructureLocalized) {
			StructureLocalized s = (StructureLocalized) m;
			CoupleLocal couple = s.getCouple();
			if (couple != null && (couple.getAtom1() == this || couple.getAtom2() == this)) s.removeCouple();
		}
		m.setEnabledNotify(notify);
		m.fireChanged(this, "nbRadR", old, nbRadR);
	}

	/** Sets the sequence number without any event. */
	public void setSeqNum(int seqNum) {
		this.seqNum = seqNum;
	}

	@Override
	public String toString() {
		return getSigle() + seqNum;
	}
}
