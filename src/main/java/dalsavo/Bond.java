package dalsavo;

import dalsavo.Exceptions.HulisException;

import java.awt.geom.Point2D;

import util.io.DalsavoIO;

public class Bond implements IMoleculeComponent,Cloneable {
	
	protected Atom atom1 ;
	protected Atom atom2 ;
	
	/** Numero de la liaison pour la syntaxe <i>(dependant de la structure)</i> */
	protected int index;
	
	protected Molecule moleculeParentContainer;
	
/**
 * Bond, Constructor qui cree une liaison entre deux atomes.
 * @param atom1 (Atom) premier atome
 * @param atom2 (Atom) second atome
 */
    public Bond(Atom atom1, Atom atom2) throws HulisException
    {
		// Both atoms must be non-null, distinct objects, and in the same container. Two atoms that
		// both have no container also pass. The index stays 0 and the container stays null until
		// set.
		if( atom1 == null ) throw new HulisException("atom must be intialized");
		if( atom2 == null ) throw new HulisException("atom must be intialized");
		
		if ( atom1 == atom2 ) throw new HulisException("atom must be different");
		
		if (atom1 == null || atom2 == null) throw new HulisException("atom must be in a molecule");
		else {
			if( atom1.getMoleculeContainer() != atom2.getMoleculeContainer() ) throw new HulisException("atoms are not in the same molecule") ;
		}
				
		this.atom1=atom1;
		this.atom2=atom2;
   }
    
    
    public Bond(Bond bond) {
    	// The copy shares the same two Atom objects and has no container.
    	this.atom1 = bond.getAtom1();
    	this.atom2 = bond.getAtom2();
    	this.index = bond.index;
    }
    
    public Object clone() {
    	try { super.clone();} catch (CloneNotSupportedException e) { e.printStackTrace();	}
    	return new Bond(this);
    }

/**
 * Si c'est un des deux atomes de la liaison
 * @param atom (Atom) atome a controler
 * @return (boolean) vrai, atome est atom1 ou atom2
 */
    public boolean contains(Atom atom) {
    	if (atom1 == atom || atom2 == atom) return true;
        return false;
    }
    
    /**
	 * @param atom1 a first Atom
	 * @param atom2 a second Atom
	 * @return  {@code true} if two atoms are contained in the bond
	 */
	public boolean contains(Atom atom1,Atom atom2) {
		// Null gives false rather than throwing. Passing the same bond atom twice gives true.
		if ( atom1 == null || atom2 == null ) return false;

		if (this.contains(atom1) && this.contains(atom2)) return true;
		return false;
	}
	
	/**
	 * Si un des deux atomes de la liaison est de l'element donne
	 * @param element
	 *            element a controler
	 * @return (boolean) vrai, un atome est de type element
	 */
    public boolean contains(PeriodicTable.Element element) {
    	if (atom1.getElement() == element || atom2.getElement() == element) return true;
        return false;
    }
    
	public void debug()
	{
		String res ="";
		res += ("BOND : \n");
		if( getMoleculeContainer() != null ) res+= ("molecule hascode = "+getMoleculeContainer().hashCode()+"\n");
		res+=("seqNum : "+index+"\n");
		res+=("atom1 :     "+atom1.toString()+"\n");
		res+=("atom2 :     "+atom2.toString()+"\n");
		DalsavoIO.PrintIf(res);
	}
	
	/** To delete the bond from the molecule it depends on
	 * @throws HulisException */
	public void delete() throws HulisException {
		if( getMoleculeContainer() != null ) this.getMoleculeContainer().removeBond(this);
	}
	
	public boolean equals(Bond b) {
		if ((b.index == index) && ((b.atom1.equals(atom1)) && (b.atom2.equals(atom2)) ||
				b.atom1.equals(atom2) && b.atom2.equals(atom1))) return true;
		return false;
	}
	
	/**
	 * @param element
	 * @return {@code atom} which is the patron element
	 */
	public Atom getAtom(PeriodicTable.Element element) {
		// When both ends are of the element, atom1 is returned.
		if (atom1.getElement() == element) return atom1;
		else
			if (atom2.getElement() == element) return atom2;
		return null;
	}
	
	public Atom getAtom1() {
		return atom1;
	}
    
    public Atom getAtom2() {
		return atom2;
	}
    
    /**
	 * @param atom (Atom) an atom
	 * @return : {@code null} si {@code atom} n'appartient pas a  la liaison
	 */
	public Atom getAtomLinkedWith(Atom atom) {
		// Matches by identity.
		if (atom1 == atom) return atom2;
		else
			if (atom2 == atom) return atom1;
		return null;
	}
    
	public int getIndex()  { return index;	}
	
	/**
	 * @return {@code location ( milieu des 2 atomes )}
	 */
	public Point2D getLocation() {
		// Midpoint of the two atoms. For example, (0,0) and (4,2) give (2,1).
		return new Point2D.Double(this.getX(), this.getY());
	}

	/**
	 * @return longueur de la liaison
	 */
	public Double getLength() {
		// Planar length only, ignoring z. For example, (0,0) to (3,4) gives 5.
		return Math.sqrt( Math.pow(atom2.getX()-atom1.getX(), 2) + Math.pow(atom2.getY()-atom1.getY(), 2) );
	}
	
	public Molecule getMoleculeContainer() { return this.moleculeParentContainer; }
	
	/** @return abscisse du milieu de la liaison */
	public double getX() {
		return (atom1.getX() + atom2.getX()) / 2;
	}
	
	/** @return ordonnee du milieu de la liaison */
	public double getY() {
		return (atom1.getY() + atom2.getY()) / 2;
	}
	
	public void remove() throws HulisException {
		if( getMoleculeContainer() != null ) this.getMoleculeContainer().removeBond(this);
	}
	
	/**
	 * Replace atom old with atom new
	 * @param oldAtom (Atom) the atom to be replaced
	 * @param newAtom (Atom) the atom replaced with oldAtom
	 * @throws HulisException
	 */
	protected void replaceAtom(Atom oldAtom, Atom newAtom) throws HulisException {
		// Both atoms and the bond must share one container. Only the first end matching oldAtom is
		// replaced.
		if (oldAtom.getMoleculeContainer() != newAtom.getMoleculeContainer()) throw new HulisException("both atoms must be in the same molecule");
		else if (oldAtom.getMoleculeContainer() != this.getMoleculeContainer()) throw new HulisException("atom must be in the same molecule as he bond");

		if( getAtom1() == oldAtom ) atom1 = newAtom;
		else if( getAtom2() == oldAtom ) atom2 = newAtom;
			else throw new HulisException("atom does not exist");
	}
	
	protected void setIndex(int index) throws HulisException {
		// Zero is allowed.
		if (index < 0) throw new HulisException("incorrect sequence number");
		this.index = index;
	}
	
	public void  setMoleculeContainer(Molecule moleculeParentContainer) {
		this.moleculeParentContainer = moleculeParentContainer;
	}
	
	public String toString() {
		String res = "";
		res += getAtom1().toString()+"-";
		res += getAtom2().toString();
		return res;
	}	
}
