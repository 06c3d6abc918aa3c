/*
 * Drives the program as started for a valid user through TestApp, checking undo and redo of atom
 * placement, which registered commands each tab enables, and the zoom limits. One app is started
 * once in @BeforeAll and shared, and the methods run in @Order sequence, so each later test sees
 * the tabs and structure the earlier ones left.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jobs.TestApp.app;
import static jobs.TestApp.click;
import static jobs.TestApp.isEnabled;
import static jobs.TestApp.onEdt;
import static jobs.TestApp.press;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import views.MesomeryView;

/** Undo/Redo, which actions the tabs enable, and the zoom, behind the valid-user start. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UndoZoomTest {

	@BeforeAll
	static void start() {
		TestApp.start();
	}

	/**
	 * Reads the delocalized structure of the current mesomery directly, not through onEdt.
	 */
	static int atoms() {
		return app.getCurrentMesomery().getDelocalizedStructure().countAtoms();
	}

	static void menu(javax.swing.JMenuItem item) {
		// doClick(0) presses the item with no press delay; running it through onEdt makes its
		// listeners finish before the caller asserts.
		onEdt(() -> item.doClick(0));
	}

	@Test
	@Order(1)
	void undoAndRedoRestoreThePreviousAndNextStates() {
		assertFalse(app.menuBar.menuUndo.isEnabled());
		// After command 2, each of the two clicks adds one atom, and two undos go back to the
		// empty state that TestApp.start saved.
		press("2");
		click(100, 100);
		click(200, 100);
		assertEquals(2, atoms());
		menu(app.menuBar.menuUndo);
		menu(app.menuBar.menuUndo);
		assertEquals(0, atoms());
		assertFalse(app.menuBar.menuUndo.isEnabled());
		// One redo restores the state after the first click, which has 1 atom.
		menu(app.menuBar.menuRedo);
		assertEquals(1, atoms());
		// an edit after an undo drops the states that were undone
		click(300, 100);
		assertEquals(2, atoms());
		assertFalse(app.menuBar.menuRedo.isEnabled());
		// the saved state was not changed by editing its restored copy
		menu(app.menuBar.menuUndo);
		assertEquals(1, atoms());
		menu(app.menuBar.menuRedo);
		assertEquals(2, atoms());
	}

	@Test
	@Order(2)
	void actionsFollowTheTabAndTheLicence() {
		assertTrue(isEnabled("2") && isEnabled("14") && isEnabled("30"));
		assertFalse(isEnabled("7") || isEnabled("16") || isEnabled("18") || isEnabled("31"));
		press("14");
		assertEquals(2, app.getCurrentMesomeryView().countDisplayedStructures());
		assertTrue(isEnabled("7") && isEnabled("16") && isEnabled("18") && isEnabled("31"));
		assertFalse(isEnabled("2") || isEnabled("6") || isEnabled("19"));
		onEdt(() -> app.getCurrentMesomeryView().setSelectedIndex(0));
		assertTrue(isEnabled("2") && isEnabled("18"));
		assertFalse(isEnabled("7") || isEnabled("16"));
		// a refused user never gets Erase all or File > Open, whatever the tab
		assertFalse(isEnabled("17") || app.menuBar.menuOpen.isEnabled());
	}

	@Test
	@Order(3)
	void zoomStaysWithinItsBounds() {
		// assertEquals compares the doubles exactly, so after 120 steps the zoom must be held at
		// MAX_ZOOM rather than pass it.
		for (int i = 0; i < 120; i++) menu(app.menuBar.menuZoomP);
		assertEquals(MesomeryView.MAX_ZOOM, TestApp.view().getZoom());
		for (int i = 0; i < 120; i++) menu(app.menuBar.menuZoomM);
		assertEquals(MesomeryView.MIN_ZOOM, TestApp.view().getZoom());
		menu(app.menuBar.menuZoomD);
		assertEquals(MesomeryView.DEFAULT_ZOOM, TestApp.view().getZoom());
	}
}
