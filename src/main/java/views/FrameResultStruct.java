package views;

import dalsavo.DalsavoAtom;
import dalsavo.EnergyOrb;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.text.DecimalFormat;
import java.util.List;

import util.languages.LanguageManager;

/**
 * Text window with the Hückel results of the structure on show: the figures are those the
 * structure computed, the window only writes them.
 */
public class FrameResultStruct extends FrameResult {

	private FrameApp app;

	// from the FrameResult bundle: font size, alignment of the texts and of the tables
	private int size;
	private int alignText;
	private int alignTable;

	public FrameResultStruct(FrameApp app) {
		super();
		this.app = app;
	}

	public void putResultTXT() {
		// showResults has just loaded the FrameResult bundle
		size = Integer.parseInt(bundle.getString("fontsize2"));
		alignText = (Integer) bundle.getObject("align1");
		alignTable = (Integer) bundle.getObject("align2");

		bundle = LanguageManager.getInstance().getResource("FrameResultStruct");
		setTitle(bundle.getString("ktitleresultstruct"));

		Structure s = app.getCurrentMesomeryView().getCurrentStructure();
		if (s == null || s.countAtoms() == 0) {
			insertTXT(bundle.getString("resh0") + "\n", size, alignText);
			return;
		}
		List<DalsavoAtom> atoms = s.getDalsavoAtoms();

		insertTXT(bundle.getString("resh1") + bundle.getString(s instanceof StructureLocalized ? "kloc" : "kdeloc") + "\n", size, alignText);
		insertTXT(bundle.getString("resh2") + s.countAtoms() + "\n", size, alignText);
		insertTXT(bundle.getString("resh2a") + s.countDalsavoAtoms() + "\n", size, alignText);
		insertTXT(bundle.getString("resh3") + s.getSumOfPiElec() + "\n", size, alignText);
		insertTXT(bundle.getString("resh4") + (-s.getNbElecCharge()) + "\n\n", size, alignText);

		// 1- Hamiltonian, in beta units
		insertTXT(bundle.getString("resh5") + "\n", size, alignText);
		insertMatrix(atoms, s.getHamiltonian());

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
		insertMatrix(atoms, s.getDensityMatrix());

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

	/**
	 * Square matrix of the basis, rows and columns headed by the atoms' numbers.
	 */
	private void insertMatrix(List<DalsavoAtom> atoms, double[][] m) {
		StringBuffer table = new StringBuffer();
		for (DalsavoAtom a : atoms) {
			table.append('\t').append(a.getSeqNum());
		}
		table.append('\n');
		for (int r = 0; r < m.length; r++) {
			table.append(atoms.get(r).getSeqNum());
			for (int c = 0; c < m[r].length; c++) {
				table.append('\t').append(format(m[r][c]));
			}
			table.append('\n');
		}
		insertTable(table.toString(), 0, 50, atoms.size());
	}

	private void insertTable(String table, int xmintabs, int width, int ntabs) {
		int deb = offset;
		insertTXT(table, size, alignTable);
		tabule(deb, offset - deb, xmintabs, width, ntabs);
	}

	private String format(double x) {
		String s = new DecimalFormat(FORMAT_DECIMAL_RESULT).format(x);
		// a rounding residue such as -1e-16 would print "-0"
		return s.equals("-0") ? "0" : s;
	}
}
