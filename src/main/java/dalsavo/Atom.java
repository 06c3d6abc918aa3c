package dalsavo;

import dalsavo.Exceptions.HulisException;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import util.geometry.CovalentRadii;
import util.io.DalsavoIO;

/**
 * Classe pour la construction d'une molecule <br>
 * Cette classe ne contient aucune grandeur theoriques building block pour dalsavo.Molecule
 * 
 * @see Molecule
 * 
 **/
public  class Atom implements IMoleculeComponent,Cloneable
{
	protected String sigle;  ///< symbole de l'element
	public PeriodicTable.Element element;
	PeriodicTable.Entry entry;
	protected String name;  ///< nom de l'atome
	protected int nbElecVal; ///< nombre d'electrons PI
	protected int nbNeighboursMax;
	protected double valence; ///< valence maximale classique de l'element 
	public int charge; ///< nombre de charge
	private ArrayList<Integer> connect = null;
	private int superSymbol;
	public Molecule moleculeParentContainer;
	protected int index;
	
	//-- PARTIE GRAPHIQUE
	public Point2D location; ///< position dans la fenetre
	public double z;
	
	/*******************************
	 * CONSTRUCTEURS
	 *******************************
	 */
	
	public Atom(Atom atom) {
		// The location gets a fresh point and connect a fresh list, so changes to the copy leave
		// the source alone. The container is not copied, so the copy belongs to no molecule. The
		// source's location must be set, or this throws NullPointerException.
		this.element = atom.element;
		this.entry = atom.entry;
		this.sigle = atom.sigle;
		this.name = atom.name;
		this.nbElecVal = atom.nbElecVal;
		this.valence = atom.valence;
		this.index = atom.index;
		this.charge = atom.charge;
		this.location = new Point2D.Double( atom.location.getX(), atom.location.getY());
		this.z = atom.z;
		this.nbNeighboursMax = atom.nbNeighboursMax;
		this.superSymbol = atom.superSymbol;
		
		// A null connect list stays null here and is created lazily by checkConnect.
		if ( atom.connect != null ) {
			this.connect = new ArrayList<Integer>();
			for (Integer i : atom.connect) this.connect.add(i);
		}
	}
	
	public Atom(PeriodicTable.Entry entry, PeriodicTable.Element element, String sigle, String name, int nbElecVal, int nbNeighboursMax){
		// Location stays null until set. getX and getY then read 0, and this atom cannot yet be
		// copied.
		this.entry = entry;
		this.element = element;
		this.sigle = sigle;
		this.name = name;
		this.nbElecVal = nbElecVal;
		this.nbNeighboursMax = nbNeighboursMax;
		index = 0;
		charge = 0;
		this.moleculeParentContainer = null;
		this.superSymbol = 0;
	}
	
	/**
	 * Ajoute une charge au compteur de charge
	 * @param charge
	 */
	public void addCharge(int charge) {
		this.setCharge(this.charge + charge);
	}
	
	public void addConnect(int i) {
		// Lazy creation means getConnect and addConnect never see a null list.
		checkConnect();
		connect.add(i);
	}
	
	public void checkConnect() {
		if ( connect == null ) connect = new ArrayList<Integer>();
	}
	
	@Override
	public Object clone(){
		try { super.clone(); } catch (CloneNotSupportedException e) { e.printStackTrace();	}
		// The copy always comes from the copy constructor, so it has no molecule container.
		return new Atom(this);
	}
	
	
	/** @return  Nombre de Liaisons doubles liees a l'atome */
	public int countDBondAtom()
	{
		// Needs a molecule container, because there is no null guard here, unlike countNeighbours.
		// It counts type-2 bonds touching this exact object.
		int nDB = 0;
		for (Iterator<DalsavoBond> it = moleculeParentContainer.getDalsavoBonds().iterator();it.hasNext(); )
		{
			DalsavoBond bond = it.next();
			if ( bond.getBondType() == 2 ) {
				if ( bond.getAtom1() == this || bond.getAtom2() == this ) nDB ++;
			}
		}
		return nDB;
	}
	
	/**
	 * Donne le nombre de liaison lie a cet atome
	 * @return int
	 */
	public int countNeighbours(){
		// A detached atom has zero neighbours.
		if ( this.getMoleculeContainer() == null ) return 0;
		return this.getMoleculeContainer().countNeighbours(this);
	}
	
	/**
	 * Donne le nombre d'atomes voisins de cet atome (exclu H)
	 * @return int
	 */
	public int countNeighboursExcludingH(){
		if ( this.getMoleculeContainer() == null ) return 0;
		return this.getMoleculeContainer().countNeighboursExcludingH(this);
	}
	
	/** @return Nombre de Liaisons simples liees a l'atome */
	public int countSBondAtom()
	{
		// Walks every bond. Plain Bond objects count as single bonds, while a DalsavoBond counts
		// only when its type is 1.
		int nSB = 0;
		for (Iterator<Bond> it = moleculeParentContainer.getBonds().iterator();it.hasNext(); )
		{
			Bond b = it.next();
			if ( b instanceof DalsavoBond ) {
				DalsavoBond bond = (DalsavoBond) b;
				if (bond.getBondType() == 1) {
					if (  bond.getAtom1() == this || bond.getAtom2() == this ) nSB ++;
				}
			} else {
				if ( b.getAtom1() == this || b.getAtom2() == this ) nSB ++;
			}
		}
		return nSB;
	}
	

	/** @return  Nombre de Liaisons triples liees a l'atome */
	public int countTBondAtom()
	{
		int nTB = 0;
		// Counts type-3 bonds touching this exact object. Needs a molecule container.
		for (Iterator<DalsavoBond> it = moleculeParentContainer.getDalsavoBonds().iterator();it.hasNext(); )
		{
			DalsavoBond bond = it.next();
			if ( bond.getBondType() == 3 ) {
				if ( bond.getAtom1() == this || bond.getAtom2() == this ) nTB ++;
			}
		}
		return nTB;
	}
	
	/**
	 * Affiche la structure complete sur la console
	 */
	public void debug()
	{
		String res = "";
		res += "ATOM\n";
		if ( getMoleculeContainer() != null ) res += "molecule hascode = "+getMoleculeContainer().hashCode()+"\n";
		else res += ("molecule : null !!!\n");
		res += ("index : "+getIndex()+"\n");
		res += ("type :  "+getSigle()+"\n");
		res += ("name : "+getName()+"\n");
		res += ("charge : "+getCharge()+"\n");
		res += ("nbElecVal :"+getNbElecVal()+"\n");
		res += ("valence :  "+getValence()+"\n");
		res += ("max neighbourgs :  "+ getNbNeighboursMax() + "\n");
		
		res += ("location : ");
		if( location != null) {
			res += ("x= "+getX()+", y= "+getY()+"\n");
		}
		else {
			res += ("null !!!\n");
		}
		
		DalsavoIO.PrintIf(res);
	}
	
	
	/** Supprime l'atome de la molecule contenant
	 * @see {@link #getMoleculeContainer}
	 */
	public void delete() throws HulisException
	{
		if ( this.getMoleculeContainer() != null ) this.getMoleculeContainer().removeAtom(this);
	}


	/**
	 * another object of dalsavo.Atom type to compare
	 * @param atom
	 * @return true if two atoms are equals
	 */
	public boolean equals(Atom atom)
	{
		// This overloads rather than overrides Object.equals, so List.contains and hash
		// collections still compare by identity. Location, z and connections are not compared.
		if ( 	(atom.index == index) &&
				Objects.equals(atom.getElement(), this.getElement()) &&
				Objects.equals(atom.sigle, sigle) &&
				Objects.equals(atom.name, name) &&
				(atom.valence == valence) &&
				(atom.nbElecVal == nbElecVal) &&
				(atom.charge == charge))  return true;
		return false;
	}
	
	/**
	 * @return list of bond in the molecule containing linked with this atom
	 */
	public List<Bond> getBonds(){
		Molecule molecule = this.getMoleculeContainer();
		// A detached atom gives null, not an empty list.
		if ( molecule == null ) return null;
		List<Bond> lstBond = new ArrayList<Bond>();
		for(Bond b : molecule.getBonds()){
			if (b.contains(this)) lstBond.add(b);
		}
		return lstBond;
	}
	
	public int getCharge() {
		return this.charge;
	}
	
	public ArrayList<Integer> getConnect() {
		checkConnect();
		return this.connect;
	}
	
	/** @return (double[]) Tableau contenant les coordonnees 3D de l'atome */	
	public double[] getCoord3D()
	{
		double[] coord = new double[3];
		coord[0] = this.getX();
		coord[1] = this.getY();
		coord[2] = this.getZ();
		return coord;
	}
	
	/**
	 * @see util.geometry.CovalentRadii
	 * @return the covalent radius of the atom
	 */
	public double getCovalentRadius() {
		return CovalentRadii.valueOf(this.getSigle()).getCovRad();
	}
	
	/** @return distance entre cet atome et un autre atome */
	public double getDist3D(Atom that,double scale)
	{
		// Each coordinate difference is divided by scale before squaring, so the result is in
		// units of scale. For example, (0,0,0) and (30,40,0) with scale 10 give 5.
		double dist = 0;
		
		dist += Math.pow((this.getX() - that.getX())/scale,2);
		
		dist += Math.pow((this.getY() - that.getY())/scale,2);
		
		dist += Math.pow((this.getZ() - that.getZ())/scale,2);
		
		dist = Math.sqrt(dist);
		return dist;
	}
	
	public PeriodicTable.Element getElement() {
		return this.element;
	}
	
	public PeriodicTable.Entry getEntry() {
		return this.entry;
	}
	
	/**
	 * @return The order position of this atom in the molecule
	 */
	public int getIndex() {
		return index;
	}
	
	public Point2D getLocation()	{
		return location;
	}
	
	/** @return
	 * Molecule into which this atom is contained
	 */
	public Molecule getMoleculeContainer() {
		return this.moleculeParentContainer;
	}
	
	public String getName() {
		return this.name;
	}

	public int getNbElecVal() {
		return this.nbElecVal;
	}

	public int getNbNeighboursMax() {
		return this.nbNeighboursMax;
	}
	
	/** @return (String) symbole de l'element */
	public String getSigle() {
		return this.sigle;
	}
	
	public int getSuperSymbol() {
		return this.superSymbol;
	}
	
	/** @return (double) Valence classique de l'element */
	public double getValence() {
		return this.valence;
	}
	
	/** @return (double) Position selon l'axe des X */
	public double getX() {
		// A missing location reads as the origin. setX and setY rely on this.
		if( location == null ) return 0;
		else return this.location.getX();
	}
	
	/** @return (double) Position selon l'axe des Y */
	public double getY() { 
		if( location == null ) return 0;
		else return this.location.getY();
	}
	
	/** @return (double) Position selon l'axe des Z */
	public double getZ() {
		return z;
	}
	
	public void print(){
		System.out.printf("%s",this.getSigle());
	}

	/** Supprime l'atome de la molecule contenant
	 * @throws HulisException
	 */
	public void remove() throws HulisException
	{
		if( getMoleculeContainer() != null ) this.getMoleculeContainer().removeAtom(this);
	}
	
	public void setCharge(int charge)
	{
		this.charge = charge;
	}
	
	protected void setElement(PeriodicTable.Element element) {
		this.element = element;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setLocation(Point2D location)
	{
		// Stores the given object itself, so later changes to that point move the atom.
		this.location = location;
	}
	
	protected void setMoleculeContainer(Molecule container) {
		this.moleculeParentContainer = container;
	}
	
	protected void setName(String name) {
		this.name = name;
	}
	
	public void setNbElecVal(int nbElecVal) throws HulisException
	{
		// Zero is allowed.
		if (nbElecVal < 0) throw new HulisException("number of Pi electrons must be positive or null");
		
		this.nbElecVal = nbElecVal;
	}
	
	protected void setSigle(String atomType) { sigle = atomType; }
	
	public void setSuperSymbol(int nombre) {
		this.superSymbol = nombre;
	}
	
	protected void setValence(double valence) throws HulisException
	{
		if (valence < 0) throw new HulisException("valence must be positive or null");
		this.valence = valence;
	}
	
	public void setX(double x) {
		// Replaces the point instead of mutating it, so a point obtained earlier from getLocation
		// is not moved. With no location, the atom goes to (x, 0).
		this.setLocation(new Point2D.Double(x, this.getY()));
	}
	
	public void setY(double y) {
		this.setLocation(new Point2D.Double(this.getX(), y));
	}
	
	public void setZ(double z) {
		this.z = z;
	}
	
	@Override
	public String toString() {
		return this.getSigle();
	}
}
