/*
 * Starts the application through TestApp.startRefused, with java.version briefly set to "17", and
 * checks the refused state. The ordered tests share the one window: first the disabled actions and
 * status bar font, then the About notice, expert mode, a language change and a second page refused
 * by the instance lock. Tests that change the window undo it: About is closed, expert mode is
 * toggled off and English is restored. Two unordered tests open an Explorer on a temporary html
 * page and check that a missing sound folder throws.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jobs.TestApp.app;
import static jobs.TestApp.isEnabled;
import static jobs.TestApp.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import multimedia.multimedia_2;
import views.AboutBox;
import views.Explorer;
import views.FrameApp;
import views.ToolBarMesomery;
import views.UniqueInstance;

/** The program as FrameApp.main starts it, refused by the licence check (expired). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest {

	@BeforeAll
	static void startRefused() {
		// a runtime whose version is a plain release number, as a JDK's first release gives it
		String version = System.getProperty("java.version");
		// Set only around startRefused and restored right after, so nothing else reads "17".
		System.setProperty("java.version", "17");
		TestApp.startRefused();
		System.setProperty("java.version", version);
	}

	@Test
	@Order(1)
	void windowOpensInTheExpiredState() {
		assertTrue(app.isShowing());
		assertTrue(app.toolBarDalsavo.isShowing() && app.toolBarMesomery.isShowing());
		assertTrue(app.getCurrentMesomeryView().isShowing() && app.statusBar.isShowing());
		assertFalse(app.getRights().isValidUser());
		assertEquals(4, app.getRights().getRejectReason());
		// no delocalized structure, so no tab and no structure action
		assertNull(app.getCurrentMesomery().getDelocalizedStructure());
		assertEquals(0, app.getCurrentMesomeryView().countDisplayedStructures());
		assertFalse(app.menuBar.menuOpen.isEnabled());
		// The command string is the failure message, so a failing command is named.
		for (String cmd : new String[] {"17", "2", "14", "5", "27", "30", "7", "16", "18", "31"}) {
			assertFalse(isEnabled(cmd), cmd);
		}
		assertTrue(isEnabled("25"));
		assertFalse(app.menuBar.menuUndo.isEnabled());
		assertEquals(ToolBarMesomery.MIN_ENERGY_SLIDER, app.toolBarMesomery.getSlider().getDoubleValue());
		// the English StatusBar bundle holds the font under the key the bar reads
		assertEquals("Helvetica", find(app.statusBar, JLabel.class).getFont().getName());
	}

	@Test
	@Order(2)
	void aboutShowsTheExpiredNotice() throws Exception {
		onEdt(() -> app.menuBar.menuAbout.doClick());
		// The text is read from the document, not with getText, so the check sees the shown words
		// without markup.
		JEditorPane pane = find(AboutBox.getOpened().get(0), JEditorPane.class);
		String text = pane.getDocument().getText(0, pane.getDocument().getLength());
		assertTrue(text.contains("This version has expired."), text);
		// Disposed so the later tests see no About box.
		onEdt(() -> AboutBox.getOpened().get(0).dispose());
	}

	@Test
	@Order(3)
	void expertModeShowsGenerateAllAndSpinCoupling() {
		assertFalse(app.toolBarMesomery.btAutoGenStruct.isVisible());
		// Each click toggles expert mode, so the second click turns it back off.
		onEdt(() -> app.menuBar.menuExp.doClick());
		assertTrue(app.isExpertMode());
		assertTrue(app.toolBarMesomery.btAutoGenStruct.isVisible() && app.toolBarMesomery.btCouple.isVisible());
		onEdt(() -> app.menuBar.menuExp.doClick());
		assertFalse(app.toolBarMesomery.btAutoGenStruct.isVisible() || app.toolBarMesomery.btCouple.isVisible());
	}

	@Test
	@Order(4)
	void frenchChangesMenuToolbarAndStatusTexts() {
		// first language item: Français; the refused state has no delocalized structure
		onEdt(() -> app.menuBar.languageMenu.getItem(0).doClick());
		assertEquals("Fichier", app.menuBar.fileMenu.getText());
		assertEquals("A propos de HuLiS...", app.menuBar.menuAbout.getText());
		assertEquals("Créer", app.toolBarDalsavo.btAdd.getText());
		assertEquals("Langue française sélectionnée", app.statusBar.getTxtState());
		assertEquals("Helvetica", find(app.statusBar, JLabel.class).getFont().getName());
		// The second language item brings back English, as the following checks show.
		onEdt(() -> app.menuBar.languageMenu.getItem(1).doClick());
		assertEquals("File", app.menuBar.fileMenu.getText());
		assertEquals("Build", app.toolBarDalsavo.btAdd.getText());
	}

	@Test
	@Order(5)
	void aSecondPageRefusedByTheInstanceLockLeavesTheRunningOneWhole() {
		// as a browser page runs the applet: init, then stop when the page closes
		onEdt(() -> {
			FrameApp second = new FrameApp();
			second.init();
			second.stop();
		});
		// The running window still holds the instance lock and its command, after the second
		// page's stop.
		assertTrue(UniqueInstance.getInstance().isLocked());
		assertTrue(isEnabled("25"));
	}

	@Test
	void linkFallbackExplorerOpensWithItsPopUpMenu() throws Exception {
		// The temporary page is deleted when the JVM exits.
		File page = File.createTempFile("page", ".html");
		page.deleteOnExit();
		Files.writeString(page.toPath(), "<html><body>page</body></html>");
		Explorer[] explorer = new Explorer[1];
		onEdt(() -> {
			try {
				explorer[0] = new Explorer(page.toURI().toURL());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
		// The Explorer shows itself on construction.
		assertTrue(explorer[0].isShowing());
		onEdt(() -> explorer[0].dispose());
	}

	@Test
	void clickSoundFailureReachesTheCaller() {
		// The missing folder must throw out of playwav, not fail silently.
		assertThrows(Exception.class, () -> new multimedia_2("./no/such/folder", "simpleclick.wav").playwav());
	}

	/**
	 * Depth-first search that returns the first component of the type, or null.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
