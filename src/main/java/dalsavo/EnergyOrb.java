/*
 * Pairs an energy level, its pi-electron count and a display index with a list of per-atom
 * coefficients held in the inner Orbital class. createOrbital appends entries that point back to
 * this level, and ordering delegates to Energy, so compared levels need equal alpha parts.
 */
package dalsavo;

import java.util.ArrayList;
import java.util.List;

public class EnergyOrb implements Comparable {
	
	public static final String EPSILON_SYMBOL = "\u025B";
	
	public class Orbital {
		protected DalsavoAtom a;
		protected double coeff;
		
		protected EnergyOrb energyOrb;
		
		public Orbital(EnergyOrb energyOrb, DalsavoAtom a, double coeff) {
			this.energyOrb = energyOrb;
			this.a = a;
			this.coeff = coeff;
		}
		
		public double getCoeff() {
			return coeff;
		}
		
		public DalsavoAtom getDalsavoAtom() {
			return a;
		}
	}
	
	protected Energy value;
	protected int nbElecPi;
	/**
	 * Stays 0 until setIndex is called; toString and toHtml print it after the epsilon symbol, so
	 * index 2 with Energy(1, 1) gives "ɛ2 = α + β".
	 */
	protected int index;
	
	protected ArrayList<Orbital> orbitals;
	
	public EnergyOrb(Energy value, int nbElecPi) {
		orbitals = new ArrayList<Orbital>();
		this.value = value;
		this.nbElecPi = nbElecPi;

	}
	
	public void clear() {
		if (orbitals != null) {
			for (Orbital orb : orbitals) {
				orb = null;
			}
		}
		orbitals.clear();
	}
	
	@Override
	public int compareTo(Object o) {
		if (!(o instanceof EnergyOrb)) {
			throw new ClassCastException();
		}
		return value.compareTo(((EnergyOrb)o).value);
	}
	
	public void createOrbital(DalsavoAtom a, double coeff) {
		orbitals.add(new Orbital(this, a, coeff));
	}
	
	public int getIndex() {
		return index;
	}
	
	public int getNbElecPi() {
		return nbElecPi;
	}
	
	/**
	 * Matches atoms by identity, and when several entries share an atom the last one wins; returns
	 * null when none matches.
	 */
	public Orbital getOrbital(DalsavoAtom a) {
		Orbital oFound = null;
		for (Orbital o : orbitals) {
			if (o.getDalsavoAtom() == a) {
				oFound = o;
			}
		}
		return oFound;
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller alter this level.
	 */
	public List<Orbital> getOrbitals() {
		return orbitals;
	}
	
	public Energy getValue() {
		return value;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public String toHtml() {
		return EPSILON_SYMBOL + "<sub>" + index + "</sub>" + " = " + value.toString();
	}
	
	@Override
	public String toString() {
		return EPSILON_SYMBOL + index + " = " + value.toString();
	}
	
}
