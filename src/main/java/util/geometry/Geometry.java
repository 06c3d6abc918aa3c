/*
 * Holds a molecule's atoms in insertion order, numbering each from 1 as it is added and
 * multiplying its x, y and z by the scale. Building from a molecule copies each source atom, sets
 * its 2D location to the source coordinates divided by the scale, then passes it through add.
 * Bonds can then be derived from 3D distances, and atomToEntry turns an element plus its bond
 * count into a periodic-table entry.
 */
package util.geometry;

import dalsavo.Atom;
import dalsavo.DalsavoAtom;
import dalsavo.Molecule;
import dalsavo.PeriodicTable;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import util.io.DalsavoIO;

public class Geometry {

	/**
	 * add multiplies every coordinate by this, so an x of 1.2 becomes 60.0.
	 */
	private static final int scale = 50;
	private ArrayList<Atom> geom = new ArrayList<Atom>();
	/**
	 * Count of atoms added so far; the copy constructor carries it over so that later additions
	 * continue the numbering.
	 */
	int nombre = 0;
	
	/**
	 * For N, O, P and S the connection count picks the entry: N with 3 connections gives N2, any
	 * other count gives N1; other elements map by name, so it depends on connectivity already
	 * being built.
	 */
	public static PeriodicTable.Entry atomToEntry(Atom p) {
		PeriodicTable.Entry ret;
		switch (p.getElement()) {
		case N:
			if (p.getConnect().size() == 3)
				ret = PeriodicTable.Entry.N2;
			else
				ret = PeriodicTable.Entry.N1;
			break;
		case O:
			if (p.getConnect().size() == 2)
				ret = PeriodicTable.Entry.O2;
			else
				ret = PeriodicTable.Entry.O1;
			break;
		case P:
			if (p.getConnect().size() == 3)
				ret = PeriodicTable.Entry.P2;
			else
				ret = PeriodicTable.Entry.P1;
			break;
		case S:
			if (p.getConnect().size() == 2)
				ret = PeriodicTable.Entry.S2;
			else
				ret = PeriodicTable.Entry.S1;
			break;

		default:
			ret = PeriodicTable.Entry.valueOf(p.getElement().toString());
		}
		return ret;
	}

	public Geometry() {
	}

	public Geometry(final Geometry g) {
		nombre = g.nombre;
		// ArrayList.clone copies only the list, so both geometries share the same Atom objects.
		geom = (ArrayList<Atom>) g.geom.clone();
	}

	public Geometry(final Molecule molecule) {
		set(molecule);
	}

	public void add(final Atom atom) {
		nombre++;
		atom.setSuperSymbol(nombre);
		atom.setX(atom.getX() * scale);
		atom.setY(atom.getY() * scale);
		atom.setZ(atom.getZ() * scale);
		geom.add(atom);
	}

	public int countAtoms() {
		return geom.size();
	}

	/** compute connectivity given only cartesiens coordinates */
	public void generateConnectivity() {
		// Runs only when no atom has any connection, so connectivity that is already present is
		// kept.
		if (!isConnectivityEmpty())
			return;
		for (Atom atome1 : getGeom3D()) {
			for (Atom atome2 : getGeom3D()) {
				// Every ordered pair is visited, so a bonded pair gets a connection on each side;
				// self-pairs are skipped by comparing super symbols.
				double dist = atome1.getDist3D(atome2, getScale());
				if (dist < atome1.getCovalentRadius() + atome2.getCovalentRadius()
						&& atome1.getSuperSymbol() != atome2.getSuperSymbol()) {
					DalsavoIO.PrintIf("!! create BOND : " + atome1.getSuperSymbol() + " - " + atome2.getSuperSymbol()+"\n");
					atome1.addConnect(atome2.getSuperSymbol());
				}
			}
		}
	}

	public ArrayList<Atom> getAtoms() {
		return getGeom3D();
	}

	public ArrayList<Atom> getGeom() {
		ArrayList<Atom> geom2D = new ArrayList<Atom>();
		for (Atom p : geom) {
			if (p.getElement() != null)
				geom2D.add(p);
		}
		return geom2D;
	}

	public ArrayList<Atom> getGeom3D() {
		return geom;
	}

	public int getScale() {
		return scale;
	}

	public void guessConnect() {

	}

	private boolean isConnectivityEmpty() {
		for (Atom p : getAtoms())
			if (p.getConnect().size() != 0)
				return false;
		return true;
	}

	public void print() {
		for (Atom atom : geom) {
			atom.print();
		}
		System.out.println();
	}

	public void set(final Molecule molecule) {
		DalsavoIO.PrintIf("GEOMETRY.set(molecule)\n");
		for (final Atom atom : molecule.getAtoms()) {
			DalsavoIO.PrintIf("atom found\n");
			Atom a = null;
			try {
				// A DalsavoAtom is copied with its own constructor so that the copy keeps the
				// subtype.
				if (atom instanceof DalsavoAtom) {
					a = new DalsavoAtom((DalsavoAtom) atom);
				} else {
					a = new Atom(atom);
				}
				a.setLocation(new Point2D.Double(atom.getX() / getScale(), atom.getY() / getScale()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (atom == null) {
				DalsavoIO.error(getClass().getName(),"set","Atom is null in Geometry.set(molecule)");
				DalsavoIO.reportError();
				System.exit(99);
			} else {
				add(a);
			}
		}
	}

}
