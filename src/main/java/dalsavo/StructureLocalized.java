package dalsavo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Lewis structure of the mesomery: the atoms and bonds of the delocalized structure, with
 * electrons placed by hand or by the generator (non-bonding electrons on the atoms, double
 * bonds) and possibly two single electrons coupled as a singlet.
 * <p>
 * Its Hückel results are those of the fragments: only the double bonds keep their hXY, each
 * fragment (an atom, or atoms joined by double bonds) is diagonalised alone and holds the
 * electrons placed on it.
 */
public class StructureLocalized extends Structure {

	/** 1 created by hand, 2 by the generator */
	private int methodCreation;
	private CoupleLocal couple = null;
	/** weight per method name */
	private Map<String, Double> weights = new HashMap<String, Double>();
	/** 0 valid, 1 wrong number of π electrons, 2 duplicated, 3 more than two single electrons */
	private int error = 0;
	private StructureLocalized identicalStruct = null;

	/**
	 * A copy of the skeleton's atoms and bonds without electrons: no electron on the atoms, all
	 * bonds single.
	 */
	public StructureLocalized(StructureDelocalized skeleton, int methodCreation) {
		copyFrom(skeleton);
		for (Atom a : atoms) if (a instanceof DalsavoAtom) ((DalsavoAtom) a).nbRadR = 0;
		for (Bond b : bonds) if (b instanceof DalsavoBond) ((DalsavoBond) b).bondType = 1;
		name = "";
		this.methodCreation = methodCreation;
	}

	/**
	 * Copy: atoms, bonds, electrons, couple, name, weights and creation method; no listeners, no
	 * mesomery.
	 */
	public StructureLocalized(StructureLocalized s) {
		Map<Atom, Atom> map = copyFrom(s);
		methodCreation = s.methodCreation;
		if (s.couple != null) {
			couple = new CoupleLocal(s.couple);
			couple.setObj1(map.get(s.couple.getAtom1()));
			couple.setObj2(map.get(s.couple.getAtom2()));
		}
		weights.putAll(s.weights);
	}

	@Override
	public Structure copy() {
		return new StructureLocalized(this);
	}

	public int getMethodCreation() {
		return methodCreation;
	}

	/* ------------------------------ electrons ------------------------------ */

	/** @return the electrons placed: non-bonding electrons plus two per double bond */
	@Override
	public int getSumOfPiElec() {
		int n = 0;
		for (Atom a : atoms) if (a instanceof DalsavoAtom) n += ((DalsavoAtom) a).getNbRadR();
		for (DalsavoBond b : getDalsavoBonds()) if (b.getBondType() == 2) n += 2;
		return n;
	}

	/** @return number of atoms holding exactly one non-bonding electron */
	int countSingleElectrons() {
		int n = 0;
		for (Atom a : atoms) if (a instanceof DalsavoAtom && ((DalsavoAtom) a).getNbRadR() == 1) n++;
		return n;
	}

	/** @return the two coupled single electrons, or null */
	public CoupleLocal getCouple() {
		return couple;
	}

	/** Couples two single electrons of this structure as a singlet. */
	public void setCouple(CoupleLocal couple) {
		CoupleLocal old = this.couple;
		this.couple = couple;
		fireChanged(this, "couple", old, couple);
	}

	public void removeCouple() {
		CoupleLocal old = couple;
		if (old == null) return;
		couple = null;
		fireChanged(this, "couple", old, null);
	}

	/**
	 * @return the same text for the same Lewis structure: electrons of the atoms, double bonds and
	 *         couple, atoms taken by their seqNum
	 */
	public String getLewisKey() {
		StringBuilder key = new StringBuilder();
		List<String> items = new ArrayList<String>();
		for (DalsavoAtom a : getDalsavoAtoms()) items.add(a.getSeqNum() + ":" + a.getNbRadR());
		Collections.sort(items);
		key.append(items);
		items.clear();
		for (DalsavoBond b : getDalsavoBonds()) if (b.getBondType() == 2) items.add(pair(b.getAtom1(), b.getAtom2()));
		Collections.sort(items);
		key.append(items);
		if (couple != null) key.append(pair(couple.getAtom1(), couple.getAtom2()));
		return key.toString();
	}

	private static String pair(Atom a1, Atom a2) {
		int s1 = ((DalsavoAtom) a1).getSeqNum(), s2 = ((DalsavoAtom) a2).getSeqNum();
		return Math.min(s1, s2) + "-" + Math.max(s1, s2);
	}

	/* ------------------------------ errors ------------------------------ */

	/**
	 * @return 0 valid, 1 wrong number of π electrons, 2 same as an earlier structure of the
	 *         mesomery, 3 more than two single electrons
	 */
	public int getError() {
		return error;
	}

	/** @return the earlier identical structure when getError() is 2, else null */
	public Structure getIdenticalStruct() {
		return identicalStruct;
	}

	void setError(int error, StructureLocalized identicalStruct) {
		this.error = error;
		this.identicalStruct = identicalStruct;
	}

	/* ------------------------------ weights ------------------------------ */

	/** @return the weight given by the method, 0 when it gave none */
	public double getWeight(String methodName) {
		Double w = weights.get(methodName);
		return w == null ? 0 : w;
	}

	public void setWeight(String methodName, double weight) {
		weights.put(methodName, weight);
	}

	void removeWeight(String methodName) {
		weights.remove(methodName);
	}

	void clearWeights() {
		weights.clear();
	}

	/* ------------------------------ calculation ------------------------------ */

	/**
	 * Hückel on the fragments: h keeps hX and the hXY of the double bonds; each fragment is
	 * diagonalised alone and filled (aufbau) with its own electrons, two per double bond plus the
	 * non-bonding ones.
	 */
	@Override
	public void calculate() {
		List<DalsavoAtom> basis = getDalsavoAtoms();
		int n = basis.size();
		List<DalsavoBond> doubles = new ArrayList<DalsavoBond>();
		for (DalsavoBond b : getDalsavoBonds()) if (b.getBondType() == 2) doubles.add(b);
		double[][] h = buildHamiltonian(basis, doubles);
		double[] x = new double[n];
		double[][] c = new double[n][n];
		int[] occ = new int[n];
		boolean[] done = new boolean[n];
		int col = 0;
		for (int start = 0; start < n; start++) {
			if (done[start]) continue;
			// atoms of the fragment of atom start: joined through double bonds
			List<Integer> frag = new ArrayList<Integer>();
			frag.add(start);
			done[start] = true;
			for (int k = 0; k < frag.size(); k++) {
				for (int s = 0; s < n; s++) {
					if (!done[s] && isDouble(doubles, basis.get(frag.get(k)), basis.get(s))) {
						done[s] = true;
						frag.add(s);
					}
				}
			}
			int m = frag.size();
			double[][] hf = new double[m][m];
			int nbElec = 0;
			for (int r = 0; r < m; r++) {
				nbElec += basis.get(frag.get(r)).getNbRadR();
				for (int s = 0; s < m; s++) {
					hf[r][s] = h[frag.get(r)][frag.get(s)];
					if (s > r && isDouble(doubles, basis.get(frag.get(r)), basis.get(frag.get(s)))) nbElec += 2;
				}
			}
			double[][] cf = new double[m][m];
			double[] xf = diagonalise(hf, cf);
			int[] occf = aufbau(xf, nbElec);
			for (int k = 0; k < m; k++, col++) {
				x[col] = xf[k];
				occ[col] = occf[k];
				for (int r = 0; r < m; r++) c[frag.get(r)][col] = cf[r][k];
			}
		}
		setResults(h, x, c, occ, basis);
	}

	private static boolean isDouble(List<DalsavoBond> doubles, DalsavoAtom a, DalsavoAtom b) {
		for (DalsavoBond bond : doubles) if (bond.contains(a, b)) return true;
		return false;
	}
}
