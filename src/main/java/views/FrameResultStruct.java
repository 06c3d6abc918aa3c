package views;

import dalsavo.DalsavoAtom;
import dalsavo.EnergyOrb;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.util.ArrayList;
import java.util.List;

import util.languages.LanguageManager;

/**
 * Text window with the Hückel results of the structure on show: the figures are those the
 * structure computed, the window only writes them.
 */
public class FrameResultStruct extends FrameResult {

	private FrameApp app;

	public FrameResultStruct(FrameApp app) {
		super();
		this.app = app;
	}

	public void putResultTXT() {
		bundle = LanguageManager.getInstance().getResource("FrameResultStruct");
		setTitle(bundle.getString("ktitleresultstruct"));

		Structure s = app.getCurrentMesomeryView().getCurrentStructure();
		if (s == null || s.countAtoms() == 0) {
			insertTXT(bundle.getString("resh0") + "\n", size, alignText);
			return;
		}
		List<DalsavoAtom> atoms = s.getDalsavoAtoms();
		// rows and columns of the matrices: the atoms' numbers
		List<Integer> numbers = new ArrayList<Integer>();
		for (DalsavoAtom a : atoms) {
			numbers.add(a.getSeqNum());
		}

		insertTXT(bundle.getString("resh1") + bundle.getString(s instanceof StructureLocalized ? "kloc" : "kdeloc") + "\n", size, alignText);
		insertTXT(bundle.getString("resh2") + s.countAtoms() + "\n", size, alignText);
		insertTXT(bundle.getString("resh2a") + s.countDalsavoAtoms() + "\n", size, alignText);
		insertTXT(bundle.getString("resh3") + s.getSumOfPiElec() + "\n", size, alignText);
		insertTXT(bundle.getString("resh4") + (-s.getNbElecCharge()) + "\n\n", size, alignText);

		// 1- Hamiltonian, in beta units
		insertTXT(bundle.getString("resh5") + "\n", size, alignText);
		insertMatrix(numbers, numbers, s.getHamiltonian(), 50);

		// 2- Orbitals: one column per orbital, its energy, its occupation, then one row of
		// coefficients per atom
		insertTXT("\n" + bundle.getString("resh6") + "\n", size, alignText);
		EnergyOrb[] orbs = s.getEnergiesOrb();
		if (orbs == null) {
			orbs = new EnergyOrb[0];
		}
		StringBuffer table = new StringBuffer(bundle.getString("resh7"));
		for (EnergyOrb orb : orbs) {
			table.append('\t').append(orb.getValue().toString());
		}
		table.append('\n').append(bundle.getString("resh12"));
		for (EnergyOrb orb : orbs) {
			table.append('\t').append(orb.getNbElecPi());
		}
		table.append('\n');
		for (DalsavoAtom a : atoms) {
			table.append(a.getSeqNum());
			for (EnergyOrb orb : orbs) {
				EnergyOrb.Orbital o = orb.getOrbital(a);
				table.append('\t').append(format(o == null ? 0 : o.getCoeff()));
			}
			table.append('\n');
		}
		insertTable(table.toString(), 0, 70, orbs.length);
		insertTXT(bundle.getString("resh8") + s.getTotalEnergy() + "\n\n", size, alignText);

		// 3- density matrix
		insertTXT(bundle.getString("resh9") + "\n", size, alignText);
		insertMatrix(numbers, numbers, s.getDensityMatrix(), 50);

		// 4- charges and their total
		insertTXT("\n" + bundle.getString("resh10") + "\n", size, alignText);
		double[] charges = s.getCharges();
		double total = 0;
		table = new StringBuffer(bundle.getString("resh13") + "\n");
		for (int r = 0; r < atoms.size(); r++) {
			table.append(atoms.get(r).getSeqNum()).append('\t').append(format(charges[r])).append('\n');
			total += charges[r];
		}
		insertTable(table.toString(), 40, 60, 1);
		insertTXT(bundle.getString("resh11") + format(total) + "\n", size, alignText);
		// show the text from its start
		txtResult.setCaretPosition(0);
	}
}
