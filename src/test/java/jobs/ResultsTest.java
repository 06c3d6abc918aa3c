/*
 * Checks the text of the two results windows and the outcome of Generate all on molecules built
 * through the shared TestApp. Before each test the current mesomery is erased, given an empty
 * delocalized structure and a saved state, and "2" is pressed. Helpers draw a benzene ring by
 * dragging, add Lewis structures with chosen radicals and double bonds, find the single open
 * window of a results kind and read its text pane. Expected texts are built from resource bundle
 * strings, so the checks hold in whichever language is current.
 */
package jobs;

import static jobs.TestApp.app;
import static jobs.TestApp.drag;
import static jobs.TestApp.onEdt;
import static jobs.TestApp.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.text.DecimalFormat;
import java.util.Dictionary;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import controller.SaveState;
import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;
import dalsavo.Exceptions.HulisException;
import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureDelocalized;
import dalsavo.StructureLocalized;
import util.MyResourceBundle;
import util.languages.LanguageManager;
import views.FrameResult;
import views.FrameResultMesomery;
import views.FrameResultStruct;
import views.ToolBarMesomery;

/** The results windows ("30", "31") and Generate all ("5"). */
class ResultsTest {

	@BeforeAll
	static void start() {
		TestApp.start();
	}

	/**
	 * Runs as one event-thread task, so each test starts from an empty skeleton whatever the
	 * previous test left.
	 */
	@BeforeEach
	void newSkeleton() {
		onEdt(() -> {
			app.getCurrentMesomery().erase();
			try {
				app.getCurrentMesomery().addDelocalizedStruct(new StructureDelocalized());
			} catch (HulisException e) {
				throw new RuntimeException(e);
			}
			new SaveState(app).execute();
		});
		press("2");
	}

	static Mesomery mesomery() {
		return app.getCurrentMesomery();
	}

	static MyResourceBundle bundle(String name) {
		return LanguageManager.getInstance().getResource(name);
	}

	/**
	 * Walks every opened results window and returns the one of the given kind, or null if none is
	 * open. A second window of the same kind fails the test.
	 */
	static FrameResult frame(Class<? extends FrameResult> type) {
		FrameResult found = null;
		for (FrameResult r : FrameResult.getOpened()) {
			if (type.isInstance(r)) {
				assertEquals(null, found, "one window per kind");
				found = r;
			}
		}
		return found;
	}

	/**
	 * Depth-first search for the first component of the type whose text matches. A non-null text
	 * casts the match to JButton, so text only suits button searches.
	 */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText()))) return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type, text);
				if (t != null) return t;
			}
		}
		return null;
	}

	static String text(Class<? extends FrameResult> type) {
		return find(frame(type), JTextPane.class, null).getText();
	}

	static void benzene() {
		// Seven points with the first repeated at the end, so the six drags draw the six ring
		// bonds and the last closes back at (200, 140).
		double[][] ring = {{200, 140}, {252, 170}, {252, 230}, {200, 260}, {148, 230}, {148, 170}, {200, 140}};
		for (int i = 0; i < 6; i++) drag(ring[i][0], ring[i][1], ring[i + 1][0], ring[i + 1][1]);
	}

	/** a new Lewis structure ("14") with nbRadR per atom and double bonds between seqNum pairs */
	static StructureLocalized lewis(int[] rad, int... doubles) {
		press("14");
		StructureLocalized s = (StructureLocalized) app.getCurrentMesomeryView().getCurrentStructure();
		onEdt(() -> {
			try {
				// rad[i] goes to the atom with seqNum i + 1. An empty array leaves every radical
				// count unchanged.
				for (int i = 0; i < rad.length; i++) ((DalsavoAtom) s.getAtomBySeqNum(i + 1)).setNbRadR(rad[i]);
				// doubles is read in pairs: 1, 2, 3, 4, 5, 6 doubles bonds 1-2, 3-4 and 5-6. An
				// odd length would read past the end.
				for (int i = 0; i < doubles.length; i += 2)
					((DalsavoBond) s.getBond(s.getAtomBySeqNum(doubles[i]), s.getAtomBySeqNum(doubles[i + 1]))).setBondType(2);
			} catch (HulisException e) {
				throw new RuntimeException(e);
			}
		});
		return s;
	}

	/**
	 * Counts the π bonds of the given type, e.g. 3 for a Kekulé benzene with bondType 2.
	 */
	static int count(Structure s, int bondType) {
		int n = 0;
		for (DalsavoBond b : s.getDalsavoBonds()) if (b.getBondType() == bondType) n++;
		return n;
	}

	static void refresh(Class<? extends FrameResult> type) {
		// The button is found by its localized Refresh label, so this works in the current
		// language.
		onEdt(() -> find(frame(type), JButton.class, bundle("FrameResult").getString("krefresh")).doClick());
	}

	/** "30" and "31" need atoms and Lewis structures: the empty texts show on Refresh once all is erased */
	@Test
	void emptyWindows() {
		EditSkeletonTest.butadiene();
		press("14");
		press("30");
		press("31");
		// Erases while both windows stay open, so Refresh must show the empty texts.
		newSkeleton();
		refresh(FrameResultStruct.class);
		refresh(FrameResultMesomery.class);
		assertEquals(bundle("FrameResultStruct").getString("resh0") + "\n", text(FrameResultStruct.class));
		assertEquals(bundle("FrameResultStruct").getString("ktitleresultstruct"), frame(FrameResultStruct.class).getTitle());
		assertEquals(bundle("FrameResultMesomery").getString("nothingmesomery") + "\n", text(FrameResultMesomery.class));
		assertEquals(bundle("FrameResultMesomery").getString("ktitleresultsmesomery"), frame(FrameResultMesomery.class).getTitle());
	}

	@Test
	void butadieneResultsThenRefresh() {
		EditSkeletonTest.butadiene();
		press("30");
		// Pressed twice: frame asserts that still only one structure-results window is open.
		press("30");
		MyResourceBundle b = bundle("FrameResultStruct");
		String t = text(FrameResultStruct.class);
		assertTrue(t.contains(b.getString("resh1") + b.getString("kdeloc") + "\n" + b.getString("resh2") + "4\n"
				+ b.getString("resh2a") + "4\n" + b.getString("resh3") + "4\n" + b.getString("resh4") + "0\n"), t);
		// Hamiltonian, orbitals, total energy, density matrix (P13 = 0, not -0), charges
		assertTrue(t.contains(b.getString("resh5") + "\n\t1\t2\t3\t4\n1\t0\t1\t0\t0\n2\t1\t0\t1\t0\n3\t0\t1\t0\t1\n4\t0\t0\t1\t0\n"), t);
		assertTrue(t.contains(b.getString("resh7") + "\tα + 1.62β\tα + 0.62β\tα - 0.62β\tα - 1.62β\n" + b.getString("resh12")
				+ "\t2\t2\t0\t0\n1\t"), t);
		// 2 × (α + 1.62β) + 2 × (α + 0.62β) = 4α + 4.47β, using the unrounded 1.618 and 0.618.
		assertTrue(t.contains(b.getString("resh8") + "4α + 4.47β\n"), t);
		// Row 1 of the density matrix: P11 = 1, P12 ≈ 0.89, P13 = 0, P14 ≈ -0.45.
		assertTrue(t.contains("\n1\t1\t0.89\t0\t-0.45\n"), t);
		assertTrue(t.endsWith(b.getString("resh13") + "\n1\t0\n2\t0\n3\t0\n4\t0\n" + b.getString("resh11") + "0\n"), t);

		// a fifth atom, then Refresh
		drag(200, 80, 250, 50);
		refresh(FrameResultStruct.class);
		t = text(FrameResultStruct.class);
		assertTrue(t.contains(b.getString("resh2") + "5\n" + b.getString("resh2a") + "5\n" + b.getString("resh3") + "5\n"), t);
		// Five π electrons fill the first two orbitals and put one in the third.
		assertTrue(t.contains(b.getString("resh12") + "\t2\t2\t1\t0\t0\n"), t);
	}

	@Test
	void errorLinesAndNoCalculation() {
		benzene();
		// Radicals 1, 1, 1, 1, 2, 0 give ψ1 its tooMuchSingleElec line. ψ2 has no double bond and
		// no radical, hence 0 π electrons instead of 6. ψ3 and ψ4 are the same Kekulé structure,
		// and only ψ4 gets an error line.
		lewis(new int[] {1, 1, 1, 1, 2, 0});
		lewis(new int[0]);
		lewis(new int[0], 1, 2, 3, 4, 5, 6);
		lewis(new int[0], 1, 2, 3, 4, 5, 6);
		press("31");
		MyResourceBundle b = bundle("FrameResultMesomery");
		String t = text(FrameResultMesomery.class);
		// the English bundle has no tooMuchSingleElec: the StructureView text stands in
		assertTrue(t.contains(b.getString("resmesnbgen") + " 4\n"), t);
		assertTrue(t.contains("ψ1 : " + bundle("StructureView").getString("tooMuchSingleElec") + "\n"
				+ "ψ2 : Incorrect number of π electrons : you put 0 instead of 6\nψ4 : " + b.getString("kelecerror4") + "\n"), t);
		assertFalse(t.contains(b.getString("resmes1")), t);

		// both windows follow a language change, whichever keys the language lacks
		press("30");
		try {
			// Each language is set on the event thread and the window text reread. Where the
			// FrameResultMesomery bundle lacks tooMuchSingleElec, getString gives null and the
			// StructureView text is expected instead.
			for (Locale l : new Locale[] {Locale.FRENCH, new Locale("ar"), Locale.ITALIAN, Locale.GERMAN}) {
				onEdt(() -> LanguageManager.getInstance().setLanguage(l));
				String single = bundle("FrameResultMesomery").getString("tooMuchSingleElec");
				t = text(FrameResultMesomery.class);
				assertTrue(t.contains("ψ1 : " + (single != null ? single : bundle("StructureView").getString("tooMuchSingleElec"))), t);
				assertEquals(bundle("FrameResultStruct").getString("ktitleresultstruct"), frame(FrameResultStruct.class).getTitle());
			}
		} finally {
			// English is restored in finally so later tests compare against English bundles.
			onEdt(() -> LanguageManager.getInstance().setLanguage(Locale.ENGLISH));
		}
	}

	@Test
	void generateAllForBenzeneThenMesomeryResults() {
		benzene();
		StructureLocalized kekule = lewis(new int[0], 1, 2, 3, 4, 5, 6);
		press("5");
		// every distinct Lewis structure (168 more than the Kekulé one made by hand), all valid
		assertEquals(169, mesomery().countLocalizedStructs());
		assertTrue(mesomery().isFlyCalculate());
		List<StructureLocalized> kekules = new ArrayList<StructureLocalized>();
		for (Structure s : mesomery().getAllStructures()) {
			if (s instanceof StructureLocalized) {
				assertEquals(0, ((StructureLocalized) s).getError(), s.getName());
				// A Kekulé structure is told apart by its three doubled π bonds.
				if (count(s, 2) == 3) kekules.add((StructureLocalized) s);
			}
		}
		assertEquals(2, kekules.size());
		assertTrue(kekules.contains(kekule));
		double w = kekule.getWeight("HLCI");
		assertTrue(w > 0);
		// The two Kekulé structures are equivalent by symmetry, so their HLCI weights agree to
		// 1e-9.
		assertEquals(w, kekules.get(1).getWeight("HLCI"), 1e-9);
		// the slider lists the structures by energy: psi tot at 8 beta, the two Kekulé structures at 6 beta
		Dictionary<?, ?> labels = app.toolBarMesomery.getSlider().getLabelTable();
		// Label keys are -100 times the energy in β: 8β is -800 and 6β is -600. "(2)" marks the
		// two structures at that energy.
		assertTrue(((JLabel) labels.get(-800)).getText().contains("tot"));
		assertTrue(((JLabel) labels.get(-600)).getText().contains("(2)"));

		press("31");
		MyResourceBundle b = bundle("FrameResultMesomery");
		String t = text(FrameResultMesomery.class);
		// At most two decimals, e.g. 48.237 prints as 48.24 and 50.0 as 50.
		DecimalFormat f = new DecimalFormat("#.##");
		double bn = onEdtValue(mesomery());
		assertTrue(bn > 0);
		assertTrue(t.contains(b.getString("resmesnbgen") +  " 169\n" + b.getString("resmesnbdisp") + " 169\n"), t.substring(0, 200));
		for (String key : new String[] {"resmes2", "resmes3", "resmes4", "resmes7", "resmes10"}) assertTrue(t.contains(b.getString(key) + "\n"), key);
		// The Bn value is computed on the event thread and formatted as the window formats it.
		assertTrue(t.contains(b.getString("resmes6") + " " + f.format(bn) + "\n"));
		// the weight row of the Kekulé structure, as the right toolbar shows it
		String row = "\nψ1\t" + f.format(mesomery().getMethod("HLCI").getCI()[0]) + "\t" + f.format(w * 100) + "%";
		assertTrue(t.contains(row), row + t.substring(t.indexOf(b.getString("resmes10"))).substring(0, 300));
		// The right toolbar must show the same weight, formatted with ToolBarMesomery.FORM and
		// followed by the method name.
		onEdt(() -> app.toolBarMesomery.updateInfoStructure(kekule));
		assertTrue(app.toolBarMesomery.lblWeight.getText().contains(ToolBarMesomery.FORM.format(w * 100) + "%(HLCI)"));
	}

	/**
	 * Clicked once before a test and again in finally, so the method menu is left as it was found.
	 */
	static void hlp() {
		onEdt(() -> app.menuBar.getItemMethod("HLP").doClick());
	}

	/** the singlets of butadiene, weighed by HL-P; Erase mes. takes the energy maximum back to 0 */
	@Test
	void generateAllForButadieneThenEraseAndAgain() {
		EditSkeletonTest.butadiene();
		hlp();
		try {
			press("5");
			// Generate all gives 20 Lewis structures, and their HLP weights must sum to 1.
			assertEquals(20, mesomery().countLocalizedStructs());
			double sum = 0;
			for (double w : mesomery().getMethod("HLP").getWeights()) sum += w;
			assertEquals(1, sum, 1e-6);
			onEdt(() -> app.toolBarMesomery.getSlider().setDoubleValue(-3));
			// 21 counts the 20 Lewis structures plus the delocalized one. The slider at -3 must
			// hide some of them.
			assertTrue(app.getCurrentMesomeryView().countDisplayedStructures() < 21);
			press("18");
			assertEquals(0, mesomery().getEnergyMax(), 1e-9);
			press("5");
			// After the erase, generating again shows all 21 structures.
			assertEquals(21, app.getCurrentMesomeryView().countDisplayedStructures());
		} finally {
			hlp();
		}
	}

	/** all overlaps B of a para diradical and a zwitterion are 0: HL-CI fails and shows no τ */
	@Test
	void failedHlciShowsNoTau() {
		benzene();
		hlp();
		try {
			// Radicals on atoms 1 and 4 with double bonds 2-3 and 5-6: the para diradical, for
			// which HLCI still gives τ.
			lewis(new int[] {1, 0, 0, 1, 0, 0}, 2, 3, 5, 6);
			onEdt(() -> app.toolBarMesomery.updateInfoStructure(null));
			assertTrue(app.toolBarMesomery.lblEnergy.getText().contains("τ<sub>HLCI"));
			// Two electrons on atom 1 make the zwitterion. With both structures present HLCI
			// fails, so only the HLP τ remains.
			lewis(new int[] {2, 0, 0, 0, 0, 0}, 2, 3, 5, 6);
			onEdt(() -> app.toolBarMesomery.updateInfoStructure(null));
			assertFalse(app.toolBarMesomery.lblEnergy.getText().contains("τ<sub>HLCI"));
			assertTrue(app.toolBarMesomery.lblEnergy.getText().contains("τ<sub>HLP"));
		} finally {
			hlp();
		}
	}

	/**
	 * Runs calculateValBn on the event thread and returns its value through a one-element array,
	 * since the lambda cannot assign a local.
	 */
	static double onEdtValue(Mesomery m) {
		double[] v = new double[1];
		onEdt(() -> {
			try {
				v[0] = m.calculateValBn();
			} catch (HulisException e) {
				throw new RuntimeException(e);
			}
		});
		return v[0];
	}
}
