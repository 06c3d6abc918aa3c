/*
 * Builds the results text of the FrameApp's current mesomery, in the bundle of the current
 * language. putResultTXT stops early when there are no Lewis structures, when weights are not
 * computed on the fly, or when a structure has a wrong π electron count or none is selected.
 * Otherwise it prints the HLCI matrices and eigenvalues, the HLP overlaps, then one table of
 * coefficients and weights for the methods that isCalculated accepts. The bundle is fetched again
 * on each call, so the text follows the language chosen at that moment.
 */
package views;

import dalsavo.Exceptions.HulisException;
import dalsavo.Exceptions.NoElectronException;
import dalsavo.HLPMethod;
import dalsavo.IMethod;
import dalsavo.Mesomery;
import dalsavo.MethodNameComparator;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.languages.LanguageManager;

/**
 * Text window with the results of the mesomery: the Lewis structures, their errors, and what the
 * methods computed for the active ones.
 */
public class FrameResultMesomery extends FrameResult {

	/**
	 * Prefixed to each structure name written in the text: in the error lines and as the row and
	 * column labels of the matrices and the table.
	 */
	private static final String PSI = "\u03c8";

	private FrameApp app;

	public FrameResultMesomery(FrameApp app) {
		super();
		this.app = app;
	}

	public void putResultTXT() {
		bundle = LanguageManager.getInstance().getResource("FrameResultMesomery");
		setTitle(bundle.getString("ktitleresultsmesomery"));

		// The mesomery is asked of the app at each call and is not kept in a field.
		Mesomery mesomery = app.getCurrentMesomery();
		if (mesomery.countLocalizedStructs() == 0) {
			insertTXT(bundle.getString("nothingmesomery") + "\n", size, alignText);
			return;
		}
		// The number of selected structures gives the length of the name list and the rows of the
		// matrices and of the final table.
		int n = mesomery.countSelectedLocalizedStructs();
		insertTXT(bundle.getString("resmesnbgen") + " " + mesomery.countLocalizedStructs() + "\n", size, alignText);
		insertTXT(bundle.getString("resmesnbdisp") + " " + n + "\n\n", size, alignText);

		if (!mesomery.isFlyCalculate()) {
			insertTXT(bundle.getString("waitweights") + "\n", size, alignText);
			return;
		}

		// one line per Lewis structure in error
		int nbElecPi = mesomery.getDelocalizedStructure().getSumOfPiElec();
		for (Structure s : mesomery.getAllStructures()) {
			if (s instanceof StructureLocalized) {
				String name = PSI + s.getName();
				// Error codes other than 1, 2 and 3, such as 0, print nothing, since the switch
				// has no default.
				switch (((StructureLocalized) s).getError()) {
				case 1:
					insertTXT(MessageFormat.format(bundle.getString("kelecerror"), name, String.valueOf(s.getSumOfPiElec()), String.valueOf(nbElecPi)) + "\n", size, alignText);
					break;
				case 2:
					insertTXT(name + " : " + bundle.getString("kelecerror4") + "\n", size, alignText);
					break;
				case 3:
					String txt = bundle.getString("tooMuchSingleElec");
					if (txt == null) {
						// absent from the default and English bundles; StructureView keeps the same text
						txt = LanguageManager.getInstance().getResource("StructureView").getString("tooMuchSingleElec");
					}
					insertTXT(name + " : " + txt + "\n", size, alignText);
					break;
				}
			}
		}
		// the methods do not run while a structure has a wrong number of electrons
		if (!mesomery.listIncorrectStructPiElecNumber().isEmpty() || n == 0) {
			return;
		}

		List<String> names = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			names.add(PSI + mesomery.getSelectedLocalizedStruct(i).getName());
		}

		insertTXT(bundle.getString("resmes1") + "\n\n", size, alignText);
		IMethod hlci = mesomery.getMethod("HLCI");
		// The HLCI matrices need at least two selected structures; with n = 1 only the HLP part
		// and the final table follow.
		if (hlci != null && n > 1) {
			try {
				// calculateValBn is the first call in the try, so when it throws HulisException no
				// HLCI matrix is printed and the error line takes their place.
				double valBn = mesomery.calculateValBn();
				insertTXT(bundle.getString("resmes2") + "\n", size, alignText);
				insertMatrix(names, names, mesomery.getCoeffB(), 60);
				insertTXT(bundle.getString("resmes3") + "\n", size, alignText);
				insertMatrix(names, names, mesomery.getMatrixC(), 60);
				insertTXT(bundle.getString("resmes4") + "\n", size, alignText);
				double[] an = mesomery.getEigenvaluesAn();
				StringBuffer line = new StringBuffer();
				for (int i = 0; i < an.length; i++) {
					line.append('\t').append(format(an[i]));
				}
				insertTable(line.append('\n').toString(), 0, 60, an.length);
				insertTXT(bundle.getString("resmes5") + "\n", size, alignText);
				insertTXT(bundle.getString("resmes6") + " " + format(valBn) + "\n\n", size, alignText);
			} catch (HulisException e) {
				insertTXT(bundle.getString("kelecerror3") + "\n\n", size, alignText);
			}
			// The Hamiltonian is printed only when HLCI gave weights and its size matches the n
			// names, so the labels stay in step with its rows.
			if (isCalculated(mesomery, hlci, n) && hlci.getHamiltonian().length == n) {
				insertTXT(bundle.getString("resmes7") + "\n", size, alignText);
				insertMatrix(names, names, hlci.getHamiltonian(), 60);
			}
		}
		IMethod hlp = mesomery.getMethod("HLP");
		if (hlp != null) {
			try {
				// row and column 0 are the delocalized structure
				List<String> namesTot = new ArrayList<String>(names);
				namesTot.add(0, bundle.getString("phitot"));
				double[][] overlap = ((HLPMethod) hlp).getOverlapTabAll();
				insertTXT("\n" + bundle.getString("hlpOverlap") + "\n", size, alignText);
				insertMatrix(namesTot, namesTot, overlap, 60);
			} catch (NoElectronException e) {
				insertTXT(bundle.getString("kelecerror3") + "\n", size, alignText);
			}
		}

		// coefficients and weights, two columns per method
		// the Italian text breaks its line with an html tag
		insertTXT("\n" + bundle.getString("resmes10").replace("<br>", "\n") + "\n", size, alignText);
		insertTXT(bundle.getString("resmes11") + "\n\n", size, alignText);
		IMethod[] methods = mesomery.getMethods();
		// Sorting by name gives the table columns a fixed order.
		Arrays.sort(methods, new MethodNameComparator());
		List<IMethod> done = new ArrayList<IMethod>();
		for (IMethod method : methods) {
			// Each method either joins the table or prints its own error line, never both.
			if (isCalculated(mesomery, method, n)) {
				done.add(method);
			} else {
				insertTXT(method.getName() + " : " + bundle.getString("kelecerror3") + "\n", size, alignText);
			}
		}
		StringBuffer table = new StringBuffer();
		for (IMethod method : done) {
			// Two header cells per method match the two cells each row adds; with HLCI and HLP, a
			// row holds the name, C, W, C, W.
			table.append("\tC (").append(method.getName()).append(")\tW (").append(method.getName()).append(')');
		}
		table.append('\n');
		for (int i = 0; i < n; i++) {
			table.append(names.get(i));
			for (IMethod method : done) {
				// the weight each structure keeps, as the right toolbar shows it
				table.append('\t').append(format(method.getCI()[i]));
				// The weight is multiplied by 100 before format, so 0.25 is written as 25 followed
				// by a percent sign.
				table.append('\t').append(format(mesomery.getSelectedLocalizedStruct(i).getWeight(method.getName()) * 100)).append('%');
			}
			table.append('\n');
		}
		insertTable(table.toString(), 0, 80, 2 * done.size());
		// show the text from its start
		txtResult.setCaretPosition(0);
	}

	/**
	 * A failed method leaves the weights of the structures at 0.
	 */
	private boolean isCalculated(Mesomery mesomery, IMethod method, int n) {
		double sum = 0;
		for (int i = 0; i < n; i++) {
			sum += mesomery.getSelectedLocalizedStruct(i).getWeight(method.getName());
		}
		// With n = 3, a CI of length 3 and weights 0, 0, 0 give false; a CI of length 2 gives
		// false whatever the weights.
		return method.getCI().length == n && sum > 0;
	}
}
