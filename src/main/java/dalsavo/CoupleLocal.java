package dalsavo;

import dalsavo.Exceptions.HulisException;

/**
 * Couple of two Hückel atoms, each with exactly one getNbRadR().
 */
public class CoupleLocal extends Couple
{	
	/**
	 * Skips the getNbRadR check. The clone shares both atoms.
	 */
	public CoupleLocal(CoupleLocal couple) { super(couple); }
	
	@Override
	public Object clone() {
		return new CoupleLocal(this);
	}
	
	/**
	 * Constructeur
	 * 
	 * @param atom1
	 *            (dalsavo.DalsavoAtom) premier dalsavo.DalsavoAtom du couple
	 * @param atom2
	 *            (dalsavo.DalsavoAtom) second dalsavo.DalsavoAtom du couple
	 * @throws HulisException 
	 */
	public CoupleLocal(DalsavoAtom atom1, DalsavoAtom atom2) throws HulisException {
		super(atom1, atom2);
		
		// super has already rejected null or identical atoms. The check runs before storing, so a
		// rejected pair stores nothing.
		if ((atom1.getNbRadR() != 1 ) || (atom2.getNbRadR() != 1 ))
		throw new HulisException("number of rad R is incorrect for couple");
		
		this.setObj1(atom1);
		this.setObj2(atom2);
	}
	 	

	/**
	 * Verifie si les atomes passes font parties du couple :
	 * 
	 * @param at1
	 *            premier(Object) atome a controler
	 * @param at2
	 *            second (Object) atome a controler
	 * 
	 * @return (boolean) vrai, si tous les objets passes font parties du couple
	 */
	public boolean contains(Object at1, Object at2) {
		// Null or non-DalsavoAtom arguments give false, because instanceof fails on them.
		if (!(at1 instanceof DalsavoAtom))	return false;
		if ( ! (at2 instanceof DalsavoAtom))	return false;
		
		DalsavoAtom atom1 = (DalsavoAtom) this.getObj1();
		DalsavoAtom atom2 = (DalsavoAtom) this.getObj2();
		DalsavoAtom atom3 = (DalsavoAtom) at1;
		DalsavoAtom atom4 = (DalsavoAtom) at2;
		
		// Identity match in either order.
		if (atom1 == atom3 && atom2 == atom4 || atom1 == atom4 && atom2 == atom3) return true;
		return false;
	}

	
	/**
	 * @return (boolean)  vrai, si this et ob  contiennent les memes objets
	 */
	@Override
	public boolean equals(Couple c){

		if (!(c instanceof CoupleLocal)) return false;
		CoupleLocal cLocal = (CoupleLocal) c;
		// Order does not matter, but this uses equals where contains uses identity.
		if (this.getAtom1().equals(cLocal.getAtom1()) && this.getAtom2().equals(cLocal.getAtom2()) 
		||  this.getAtom1().equals(cLocal.getAtom2()) && this.getAtom2().equals(cLocal.getAtom1())) return true;
		return false;
	}

	/**
	 * @return (dalsavo.DalsavoAtom) atome premier atome
	 */
	public DalsavoAtom getAtom1() {		return (DalsavoAtom) this.getObj1(); }

	/**
	 * This function gets the second atom of the couple
	 * @return {@code dalsavo.DalsavoAtom}
	 */
	public DalsavoAtom getAtom2() {		return (DalsavoAtom) this.getObj2();	}
	
	
	public String toString() {
		return "("+this.getAtom1()+", "+this.getAtom2()+")";
	}
}
