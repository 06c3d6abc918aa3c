package dalsavo;

import java.util.List;

/**
 * The Hückel structure of the π system ("ψ tot"): all bonds are type 1 and the electrons fill
 * the Hückel orbitals (aufbau).
 */
public class StructureDelocalized extends Structure {

	public StructureDelocalized() {
		name = "tot";
	}

	/** Copy (atoms, bonds, name, nbElecCharge; no listeners, no mesomery). */
	public StructureDelocalized(StructureDelocalized s) {
		copyFrom(s);
	}

	@Override
	public Structure copy() {
		return new StructureDelocalized(this);
	}

	/**
	 * Simple Hückel: h from hX/hXY in basis order, diagonalised, levels filled by aufbau with
	 * getSumOfPiElec() electrons.
	 */
	@Override
	public void calculate() {
		List<DalsavoAtom> basis = getDalsavoAtoms();
		int n = basis.size();
		double[][] h = buildHamiltonian(basis, getDalsavoBonds());
		double[][] c = new double[n][n];
		double[] x = (n == 0) ? new double[0] : diagonalise(h, c);
		setResults(h, x, c, aufbau(x, getSumOfPiElec()), basis);
	}
}
