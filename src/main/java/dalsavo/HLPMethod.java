package dalsavo;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import Jama.Matrix;

import dalsavo.Exceptions.HulisException;
import dalsavo.Exceptions.NoElectronException;
import dalsavo.Exceptions.NullOvlMatrixException;
import dalsavo.Exceptions.RedundanceException;

import util.Cloning;
import util.Projection;

/**
 * Hückel-Lewis projection: the delocalized Hückel determinant is projected on the Lewis
 * determinants of the CI set. The weights are the normalised Chirgwin-Coulson weights of the
 * projection and tau the overlap of the normalised projection with the delocalized determinant.
 * <p>
 * Each structure is a Slater determinant of its own Hückel orbitals on the atoms (basis order): a
 * doubly occupied orbital gives an α and a β spin orbital, the single electrons are α, β, α...
 * (orbital order for the delocalized structure, atom order for a Lewis structure), and a coupled
 * pair gives the singlet (|..a b̄| + |..b ā|)/√2. The overlap of two determinants is
 * det(S^α)·det(S^β). The phase of each Lewis wavefunction makes its overlap with the delocalized
 * one positive.
 */
public class HLPMethod implements IMethod, Cloneable {

	private Mesomery mesomery;
	private double[][] overlapTabAll;
	private double[] ciHLP;
	private double[] weightsHLP;
	private double tau;
	private boolean isImplementedTau;

	public HLPMethod() {
		overlapTabAll = new double[0][0];
		ciHLP = new double[0];
		weightsHLP = new double[0];
		tau = 0;
		isImplementedTau = false;
	}

	// CONSTRUCTEUR PAR DUPLICATION
	public HLPMethod(HLPMethod method) {
		// The mesomery is shared and the arrays are copied.
		mesomery = method.mesomery;
		overlapTabAll = Cloning.arrayCopy(method.overlapTabAll);
		ciHLP = Cloning.arrayCopy(method.ciHLP);
		weightsHLP = Cloning.arrayCopy(method.weightsHLP);
		tau = method.tau;
		isImplementedTau = method.isImplementedTau;
	}

	@Override
	public Object clone() {
		try {
			super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return new HLPMethod(this);
	}

	/**
	 * @return overlaps of the normalised wavefunctions, (n+1)×(n+1): index 0 the delocalized
	 *         structure, then the n structures of the CI set in order
	 * @throws NoElectronException when the delocalized structure has no π electron
	 */
	public double[][] getOverlapTabAll() throws NoElectronException {
		if (mesomery != null) overlapTabAll = mesomery.getOverlapTab();
		return Cloning.arrayCopy(overlapTabAll);
	}

	/**
	 * Projects the delocalized determinant on the CI set (S.c = b) and stores the normalised
	 * weights in the structures.
	 * 
	 * @throws RedundanceException when the Lewis determinants are linearly dependent
	 * @throws NullOvlMatrixException when the projection is null
	 */
	@Override
	public void calculate() throws HulisException {
		ciHLP = new double[0];
		weightsHLP = new double[0];
		tau = 0;
		isImplementedTau = false;

		overlapTabAll = mesomery.getOverlapTab();
		int n = overlapTabAll.length - 1;
		Matrix s = new Matrix(n, n);
		Matrix b = new Matrix(n, 1);
		for (int i = 0; i < n; i++) {
			b.set(i, 0, overlapTabAll[i + 1][0]);
			for (int j = 0; j < n; j++) s.set(i, j, overlapTabAll[i + 1][j + 1]);
		}
		Projection projection;
		try {
			projection = new Projection(s, b);
		} catch (Exception e) {
			throw new RedundanceException();
		}
		double norm = projection.getNorm();
		if (!(norm > 1E-12)) throw new NullOvlMatrixException();

		double[] c = projection.getCoeffs();
		double[] w = projection.getNormalizedWeights();
		double[] ci = new double[n];
		for (int i = 0; i < n; i++) {
			ci[i] = c[i] / Math.sqrt(norm);
			mesomery.getSelectedLocalizedStruct(i).setWeight(getName(), w[i]);
		}
		ciHLP = ci;
		weightsHLP = w;
		tau = Math.sqrt(norm);
		isImplementedTau = true;
	}

	public double[] getCI() {
		return ciHLP.clone();
	}

	/** No Hamiltonian: an empty array. */
	public double[][] getHamiltonian() {
		return new double[0][];
	}

	public String getName() {
		return "HLP";
	}

	public double getTau() {
		// Callers should check isImplementedTau first.
		if (!this.isImplementedTau()) {
			throw new ArithmeticException();
		}
		return this.tau;
	}

	public double[] getWeights() {
		return weightsHLP.clone();
	}

	public boolean isImplementedHamiltonian() {
		return false;
	}

	public boolean isImplementedTau() {
		return isImplementedTau;
	}

	public void setMesomery(Mesomery mesomery) {
		this.mesomery = mesomery;
	}

	@Override
	public int getPriority() {
		return 1;
	}

	/* ------------------------------ determinants ------------------------------ */

	/** one determinant of a wavefunction: its coefficient and its α and β spin orbitals */
	private static class Determinant {
		double coeff;
		List<double[]> alpha;
		List<double[]> beta;

		Determinant(double coeff, List<double[]> alpha, List<double[]> beta) {
			this.coeff = coeff;
			this.alpha = alpha;
			this.beta = beta;
		}
	}

	/**
	 * Overlaps of the normalised wavefunctions of the delocalized structure (index 0) and of the
	 * given Lewis structures (1..n), on the basis of the delocalized structure.
	 * 
	 * @throws NoElectronException when the delocalized structure has no π electron
	 */
	static double[][] computeOverlapTab(StructureDelocalized deloc, List<StructureLocalized> structs)
			throws NoElectronException {
		if (deloc == null || deloc.getSumOfPiElec() <= 0) throw new NoElectronException();
		int size = deloc.countDalsavoAtoms();
		List<List<Determinant>> psi = new ArrayList<List<Determinant>>();
		psi.add(wavefunction(deloc, size));
		for (StructureLocalized s : structs) psi.add(wavefunction(s, size));
		int n = psi.size();
		double[] norm = new double[n];
		for (int i = 0; i < n; i++) norm[i] = Math.sqrt(overlap(psi.get(i), psi.get(i)));
		double[][] tab = new double[n][n];
		for (int i = 0; i < n; i++) {
			for (int j = i; j < n; j++) {
				tab[i][j] = (i == j) ? 1 : overlap(psi.get(i), psi.get(j)) / (norm[i] * norm[j]);
				tab[j][i] = tab[i][j];
			}
		}
		// phase of each Lewis wavefunction: positive overlap with the delocalized one
		for (int i = 1; i < n; i++) {
			if (tab[i][0] < 0) {
				for (int j = 0; j < n; j++) {
					if (j != i) {
						tab[i][j] = -tab[i][j];
						tab[j][i] = -tab[j][i];
					}
				}
			}
		}
		return tab;
	}

	/** the determinants of a structure's wavefunction */
	private static List<Determinant> wavefunction(Structure s, int size) {
		List<DalsavoAtom> atoms = s.getDalsavoAtoms();
		Map<DalsavoAtom, Integer> index = new IdentityHashMap<DalsavoAtom, Integer>();
		for (int r = 0; r < atoms.size(); r++) index.put(atoms.get(r), r);

		List<double[]> closed = new ArrayList<double[]>();
		List<double[]> singles = new ArrayList<double[]>();
		for (EnergyOrb orb : s.getEnergiesOrb()) {
			if (orb.getNbElecPi() == 0) continue;
			double[] v = new double[size];
			for (EnergyOrb.Orbital o : orb.getOrbitals()) {
				Integer r = index.get(o.getDalsavoAtom());
				if (r != null && r < size) v[r] = o.getCoeff();
			}
			if (orb.getNbElecPi() == 2) closed.add(v);
			else singles.add(v);
		}

		double[] coupled1 = null, coupled2 = null;
		if (s instanceof StructureLocalized) {
			// single electrons in atom order
			singles.sort((v1, v2) -> mainAtom(v1) - mainAtom(v2));
			CoupleLocal couple = ((StructureLocalized) s).getCouple();
			if (couple != null) {
				coupled1 = findSingle(singles, index.get(couple.getAtom1()));
				coupled2 = findSingle(singles, index.get(couple.getAtom2()));
				if (coupled1 == null || coupled2 == null) {
					coupled1 = null;
					coupled2 = null;
				} else {
					singles.remove(coupled1);
					singles.remove(coupled2);
				}
			}
		}

		List<double[]> alpha = new ArrayList<double[]>(closed);
		List<double[]> beta = new ArrayList<double[]>(closed);
		for (int k = 0; k < singles.size(); k++) (k % 2 == 0 ? alpha : beta).add(singles.get(k));

		List<Determinant> dets = new ArrayList<Determinant>();
		if (coupled1 == null) {
			dets.add(new Determinant(1, alpha, beta));
		} else {
			// singlet: (|.. a b̄| + |.. b ā|)/√2
			dets.add(new Determinant(Math.sqrt(0.5), with(alpha, coupled1), with(beta, coupled2)));
			dets.add(new Determinant(Math.sqrt(0.5), with(alpha, coupled2), with(beta, coupled1)));
		}
		return dets;
	}

	private static List<double[]> with(List<double[]> list, double[] v) {
		List<double[]> l = new ArrayList<double[]>(list);
		l.add(v);
		return l;
	}

	/** @return index of the largest coefficient of an orbital */
	private static int mainAtom(double[] v) {
		int best = 0;
		for (int r = 1; r < v.length; r++) if (Math.abs(v[r]) > Math.abs(v[best])) best = r;
		return best;
	}

	private static double[] findSingle(List<double[]> singles, Integer atom) {
		if (atom == null) return null;
		for (double[] v : singles) if (mainAtom(v) == atom) return v;
		return null;
	}

	/** ⟨ψ1|ψ2⟩ of two wavefunctions */
	private static double overlap(List<Determinant> psi1, List<Determinant> psi2) {
		double sum = 0;
		for (Determinant d1 : psi1)
			for (Determinant d2 : psi2)
				sum += d1.coeff * d2.coeff * det(d1.alpha, d2.alpha) * det(d1.beta, d2.beta);
		return sum;
	}

	/** det(S), S_kl = ⟨φ_k|χ_l⟩; 0 when the numbers of spin orbitals differ */
	private static double det(List<double[]> phi, List<double[]> chi) {
		int n = phi.size();
		if (n != chi.size()) return 0;
		if (n == 0) return 1;
		Matrix s = new Matrix(n, n);
		for (int k = 0; k < n; k++) {
			for (int l = 0; l < n; l++) {
				double dot = 0;
				double[] a = phi.get(k), b = chi.get(l);
				for (int r = 0; r < a.length; r++) dot += a[r] * b[r];
				s.set(k, l, dot);
			}
		}
		return s.det();
	}
}
