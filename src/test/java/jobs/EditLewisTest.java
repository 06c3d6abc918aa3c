package jobs;

import static jobs.TestApp.app;
import static jobs.TestApp.click;
import static jobs.TestApp.drag;
import static jobs.TestApp.isEnabled;
import static jobs.TestApp.onEdt;
import static jobs.TestApp.press;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;
import dalsavo.IMethod;
import dalsavo.Mesomery;
import dalsavo.PeriodicTable.Entry;
import dalsavo.Structure;
import dalsavo.StructureLocalized;
import util.languages.LanguageManager;
import views.DialogChangeAtom;
import views.DialogChangeDalsavoBond;

/** Lewis structures of butadiene drawn with the mouse, the methods, and skeleton edits reaching them. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EditLewisTest {

	static final double E = 1e-3;

	@BeforeAll
	static void butadiene() {
		TestApp.start();
		press("2");
		EditSkeletonTest.butadiene();
	}

	static Mesomery mesomery() {
		return app.getCurrentMesomery();
	}

	static StructureLocalized lewis() {
		return (StructureLocalized) app.getCurrentMesomeryView().getCurrentStructure();
	}

	static void tab(Structure s) {
		onEdt(() -> app.getCurrentMesomeryView().setCurrentStructure(s));
	}

	static StructureLocalized psi(int i) {
		return (StructureLocalized) mesomery().getAllStructures().get(i);
	}

	static DalsavoAtom atom(int seqNum) {
		return (DalsavoAtom) lewis().getAtomBySeqNum(seqNum);
	}

	static DalsavoBond bond(int seqNum1, int seqNum2) {
		return (DalsavoBond) lewis().getBond(atom(seqNum1), atom(seqNum2));
	}

	@Test
	@Order(1)
	void createThenPlaceElectronsAndBonds() {
		press("14");
		assertEquals(1, mesomery().countLocalizedStructs());
		assertEquals("1", lewis().getName());
		assertEquals("7", app.currentCommand);
		assertEquals(1, lewis().getError());

		// the message of an incomplete structure, in a language without its own bundle
		onEdt(() -> LanguageManager.getInstance().setLanguage(Locale.GERMAN));
		try {
			BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
			onEdt(() -> TestApp.view().paint(image.getGraphics()));
		} finally {
			onEdt(() -> LanguageManager.getInstance().setLanguage(Locale.ENGLISH));
		}

		// an atom cycles 0, 1, 2, 0
		for (int expected : new int[] {1, 2, 0}) {
			click(50, 50);
			assertEquals(expected, atom(1).getNbRadR());
		}
		// a bond switches to double; its atoms then take no electron
		click(75, 65);
		assertEquals(2, bond(1, 2).getBondType());
		click(50, 50);
		assertEquals(0, atom(1).getNbRadR());
		click(175, 65);
		assertEquals(0, lewis().getError());
		assertEquals(4, lewis().getSumOfPiElec());
		assertEquals(4, lewis().getTotalEnergy().getBeta(), E);
		assertEquals(1, lewis().getWeight("HLCI"), E);
		// and back to single
		click(175, 65);
		assertEquals(1, bond(3, 4).getBondType());
		click(175, 65);
	}

	@Test
	@Order(2)
	void couplingNeedsTwoSingleElectrons() {
		press("14");
		assertEquals("2", lewis().getName());
		click(50, 50);
		click(200, 80);
		click(125, 65);
		assertEquals(0, lewis().getError());
		press("8");
		// atom 2 holds no single electron
		drag(50, 50, 100, 80);
		assertNull(lewis().getCouple());
		drag(50, 50, 200, 80);
		assertSame(atom(1), lewis().getCouple().getAtom1());
		assertSame(atom(4), lewis().getCouple().getAtom2());
		// leaving expert mode hands Spin coupling over to Bond / Elect.
		onEdt(() -> app.menuBar.menuExp.doClick());
		onEdt(() -> app.menuBar.menuExp.doClick());
		assertEquals("7", app.currentCommand);
	}

	@Test
	@Order(3)
	void sliderLeavesOutTheStructuresAboveIt() {
		// psi1 (two double bonds) lies at 4 beta, psi2 (C2=C3 and two single electrons) at 2 beta
		StructureLocalized psi1 = psi(1);
		assertEquals(3, app.getCurrentMesomeryView().countDisplayedStructures());
		assertTrue(psi1.getWeight("HLCI") < 1 - E);
		onEdt(() -> app.toolBarMesomery.getSlider().setDoubleValue(-3));
		assertEquals(3, mesomery().getEnergyMax(), E);
		assertEquals(2, app.getCurrentMesomeryView().countDisplayedStructures());
		assertEquals(1, mesomery().countSelectedLocalizedStructs());
		assertEquals(1, psi1.getWeight("HLCI"), E);
		onEdt(() -> app.toolBarMesomery.getSlider().setDoubleValue(-2));
		assertEquals(3, app.getCurrentMesomeryView().countDisplayedStructures());
		assertTrue(psi1.getWeight("HLCI") < 1 - E);
	}

	@Test
	@Order(4)
	void methodMenuAddsAndRemovesTheMethod() {
		assertNull(mesomery().getMethod("HLP"));
		onEdt(() -> app.menuBar.getItemMethod("HLP").doClick());
		assertNotNull(mesomery().getMethod("HLP"));
		onEdt(() -> app.menuBar.getItemMethod("HLP").doClick());
		assertNull(mesomery().getMethod("HLP"));
		assertNotNull(mesomery().getMethod("HLCI"));
	}

	@Test
	@Order(5)
	void skeletonParametersReachTheLewisStructures() {
		// psi1: O1=C2, C3=C4; psi2: one electron on O1 and on C4, coupled, and C2=C3
		StructureLocalized psi1 = psi(1);
		StructureLocalized psi2 = psi(2);
		tab(mesomery().getDelocalizedStructure());
		press("6");
		click(50, 50);
		DialogChangeAtom dialog = DialogChangeAtom.getOpened().get(0);
		onEdt(() -> {
			dialog.getButton(Entry.O1).doClick();
			dialog.txtHx.setText("1.2");
			dialog.btOK.doClick();
		});
		DalsavoAtom o = (DalsavoAtom) psi2.getAtomBySeqNum(1);
		assertEquals(Entry.O1, o.getEntry());
		assertEquals(1.2, o.getHx(), E);
		assertEquals(1, o.getNbRadR());
		assertSame(o, psi2.getCouple().getAtom1());
		assertEquals(1.2 + Math.sqrt(1.2 * 1.2 + 4) + 2, psi1.getTotalEnergy().getBeta(), E);
		assertEquals(3.2, psi2.getTotalEnergy().getBeta(), E);

		click(125, 65);
		DialogChangeDalsavoBond bondDialog = DialogChangeDalsavoBond.getOpened().get(0);
		onEdt(() -> {
			bondDialog.txtHxy.setText("0.5");
			bondDialog.btOK.doClick();
		});
		assertEquals(0.5, ((DalsavoBond) psi1.getBond(psi1.getAtomBySeqNum(2), psi1.getAtomBySeqNum(3))).getHxy(), E);
		assertEquals(2.2, psi2.getTotalEnergy().getBeta(), E);
	}

	@Test
	@Order(6)
	void eraseOneThenTheMesomery() {
		press("14");
		assertEquals(3, mesomery().countLocalizedStructs());
		press("16");
		assertEquals(2, mesomery().countLocalizedStructs());
		press("18");
		assertEquals(0, mesomery().countLocalizedStructs());
		assertEquals(1, app.getCurrentMesomeryView().countDisplayedStructures());
		assertEquals(4, mesomery().getDelocalizedStructure().countAtoms());
		assertEquals("Lewis structures have been deleted", app.statusBar.getTxtState());
		assertFalse(isEnabled("18"));
		assertTrue(isEnabled("14"));
	}

	/** a new butadiene with HL-P; psi1 1=2 and 3=4, psi2 2=3 and a lone pair on atom 4; then the skeleton tab */
	static void kekuleAndLonePair() {
		new EditSkeletonTest().newSkeleton();
		EditSkeletonTest.butadiene();
		if (mesomery().getMethod("HLP") == null) ResultsTest.hlp();
		press("14");
		click(75, 65);
		click(175, 65);
		press("14");
		click(125, 65);
		click(200, 80);
		click(200, 80);
		tab(mesomery().getDelocalizedStructure());
	}

	/** tau of HL-CI and HL-P, then the HL-CI and the HL-P weights of psi1 and psi2 */
	static double[] weights() {
		IMethod hlci = mesomery().getMethod("HLCI"), hlp = mesomery().getMethod("HLP");
		return new double[] {hlci.getTau(), hlp.getTau(), psi(1).getWeight("HLCI"), psi(2).getWeight("HLCI"),
				psi(1).getWeight("HLP"), psi(2).getWeight("HLP")};
	}

	/** Sort gives the Lewis structures the skeleton's new numbers on the same atoms */
	@Test
	@Order(7)
	void sortKeepsTheWeights() {
		kekuleAndLonePair();
		double[] before = weights();
		assertArrayEquals(new double[] {0.887, 0.910, 0.840, 0.160, 0.952, 0.048}, before, 5e-4);
		press("27");
		for (double[] p : new double[][] {{100, 80}, {50, 50}, {150, 50}, {200, 80}}) click(p[0], p[1]);
		assertEquals(2, ((DalsavoAtom) psi(2).getAtoms().get(0)).getSeqNum());
		assertArrayEquals(before, weights(), 1e-9);
	}

	/** an atom deleted on the skeleton leaves every Lewis structure with its electrons, double bond and couple */
	@Test
	@Order(8)
	void deleteReachesTheLewisStructures() {
		kekuleAndLonePair();
		press("14");
		click(50, 50);
		click(200, 80);
		click(125, 65);
		press("8");
		drag(50, 50, 200, 80);
		tab(mesomery().getDelocalizedStructure());
		press("26");
		click(50, 50);
		assertEquals(3, psi(1).countAtoms());
		assertEquals(1, psi(1).getError());
		assertEquals(2, psi(1).getSumOfPiElec());
		assertEquals(2, ((DalsavoBond) psi(1).getBond(psi(1).getAtomBySeqNum(2), psi(1).getAtomBySeqNum(3))).getBondType());
		assertEquals(4, psi(2).getSumOfPiElec());
		assertEquals(2, ((DalsavoAtom) psi(2).getAtomBySeqNum(3)).getNbRadR());
		assertEquals(2, ((DalsavoBond) psi(2).getBond(psi(2).getAtomBySeqNum(1), psi(2).getAtomBySeqNum(2))).getBondType());
		assertNull(psi(3).getCouple());
		assertEquals(3, psi(3).getSumOfPiElec());
		// the bond 1-2 goes with the electrons of its double bond
		click(125, 65);
		assertNull(psi(2).getBond(psi(2).getAtomBySeqNum(1), psi(2).getAtomBySeqNum(2)));
		assertEquals(2, psi(2).getSumOfPiElec());
	}

	/** Undo and Redo of a skeleton edit restore the Lewis structures with it */
	@Test
	@Order(9)
	void undoAndRedoRestoreTheLewisStructures() {
		onEdt(() -> app.menuBar.menuUndo.doClick(0));
		onEdt(() -> app.menuBar.menuUndo.doClick(0));
		assertEquals(4, psi(1).countAtoms());
		assertEquals(0, psi(1).getError());
		assertNotNull(psi(3).getCouple());
		onEdt(() -> app.menuBar.menuRedo.doClick(0));
		assertEquals(3, psi(1).countAtoms());
		assertEquals(1, psi(1).getError());
	}

	/** atoms and bonds built on the skeleton reach the Lewis structures without electrons */
	@Test
	@Order(10)
	void buildReachesTheLewisStructures() {
		new EditSkeletonTest().newSkeleton();
		click(50, 50);
		drag(50, 50, 100, 80);
		press("14");
		click(75, 65);
		tab(mesomery().getDelocalizedStructure());
		press("2");
		drag(100, 80, 150, 50);
		drag(150, 50, 200, 80);
		assertEquals(4, psi(1).countAtoms());
		assertEquals(1, psi(1).getError());
		tab(psi(1));
		press("7");
		click(175, 65);
		assertEquals(0, psi(1).getError());
		assertEquals(4, psi(1).getTotalEnergy().getAlpha(), E);
		assertEquals(4, psi(1).getTotalEnergy().getBeta(), E);
		assertEquals(1, psi(1).getWeight("HLCI"), E);
		assertEquals(0.897, mesomery().getMethod("HLCI").getTau(), 5e-4);
	}

	/** the Lewis structures take the places of the skeleton's atoms after Move and Rotate */
	@Test
	@Order(11)
	void moveAndRotateReachTheLewisStructures() {
		tab(mesomery().getDelocalizedStructure());
		press("21");
		drag(50, 50, 60, 70);
		press("28");
		drag(300, 65, 125, 200);
		for (int i = 0; i < 4; i++) {
			assertEquals(mesomery().getDelocalizedStructure().getAtoms().get(i).getLocation(), psi(1).getAtoms().get(i).getLocation());
		}
	}
}
