package jobs;

import static jobs.TestApp.app;
import static jobs.TestApp.click;
import static jobs.TestApp.drag;
import static jobs.TestApp.isEnabled;
import static jobs.TestApp.onEdt;
import static jobs.TestApp.press;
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
import dalsavo.Mesomery;
import dalsavo.StructureLocalized;
import util.languages.LanguageManager;

/** J24-J26, J28, J29, J31, J39: Lewis structures of butadiene drawn with the mouse, and the methods. */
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
	}

	@Test
	@Order(3)
	void sliderLeavesOutTheStructuresAboveIt() {
		// psi1 (two double bonds) lies at 4 beta, psi2 (C2=C3 and two single electrons) at 2 beta
		StructureLocalized psi1 = (StructureLocalized) mesomery().getAllStructures().get(1);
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
}
