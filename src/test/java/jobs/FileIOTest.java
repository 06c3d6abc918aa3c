/*
 * Drives the running application window through its open, save and paste actions and checks the
 * molecule that comes back. Each file action goes through choose, which queues the action on the
 * event thread, polls the showing windows for the file chooser it opens, selects the target file
 * there and waits for the action to return. The static app is started once and shared by all
 * tests, so each test loads its own molecule first and leaves the current mesomery for the next.
 * dir is the JUnit temporary folder, shared in the same way.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import dalsavo.DalsavoBond;
import dalsavo.Energy;
import dalsavo.Mesomery;
import dalsavo.StructureDelocalized;
import dalsavo.StructureLocalized;
import io.IOFichier;
import util.MyResourceBundle;
import views.FrameApp;

/**
 * Open, save and paste: xyz, Gaussian .com/.test, xml, png, through IOFichier (its file
 * chooser is answered from the test thread), SaveFile and IOClipBoard.
 */
class FileIOTest {
	/**
	 * XYZ text: an atom count line, a comment line, then 12 element-and-coordinate lines, six
	 * carbons on a ring and six hydrogens outside them.
	 */
	static final String BENZENE = "12\nbenzene\n" + "C 0.000 1.396 0\nC 1.209 0.698 0\nC 1.209 -0.698 0\n"
			+ "C 0.000 -1.396 0\nC -1.209 -0.698 0\nC -1.209 0.698 0\n" + "H 0.000 2.479 0\nH 2.147 1.240 0\n"
			+ "H 2.147 -1.240 0\nH 0.000 -2.479 0\nH -2.147 -1.240 0\nH -2.147 1.240 0\n";
	static FrameApp app;
	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		app = TestApp.start();
	}

	@Test
	void openSaveAndReopenKeepSkeletonChargeAndEnergy() throws Exception {
		File xyz = write("benzene.xyz", BENZENE);
		open(xyz);
		assertBenzene(6, 8);

		// A Lewis structure exists, the cation is saved: reopening erases the former and keeps the charge.
		TestApp.onEdt(() -> {
			try {
				// The Lewis structure is made before saving so that the count checked after each
				// reopen shows reopening erased it.
				mesomery().createLocalizedStructure();
				// One π electron fewer gives the cation that the saved .com file writes as charge
				// 1, multiplicity 2 (checked at the end).
				mesomery().getDelocalizedStructure().setNbElecCharge(-1);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// xyz comes last: its neutral reload would otherwise feed the later .com and .test saves,
		// which then could not keep the cation.
		for (String ext : new String[] { "com", "test", "xyz" }) {
			File f = dir.resolve("saved." + ext).toFile();
			save(f);
			open(f);
			// The extension is the failure message, so a failed pass names its format.
			assertEquals(0, mesomery().countLocalizedStructs(), ext);
			// XYZ carries no charge: neutral again (6α + 8β); Gaussian keeps the cation (5α + 7β).
			if (ext.equals("xyz"))
				assertBenzene(6, 8);
			else
				assertBenzene(5, 7);
		}
		// The charge and multiplicity line sits alone between blank-line-separated blocks, hence
		// the surrounding newlines.
		assertTrue(Files.readString(dir.resolve("saved.com")).contains("\n1 2\n"));
	}

	@Test
	void xmlHoldsTheLewisStructuresWithTheirWeightsAndPngTheView() throws Exception {
		open(write("kekule.xyz", BENZENE));
		TestApp.onEdt(() -> {
			try {
				// Two Kekulé structures. first = 1 doubles bonds 1-2, 3-4 and 5-6, and first = 2
				// doubles 2-3, 4-5 and 6-1, since i % 6 + 1 wraps 6 back to 1.
				for (int first = 1; first <= 2; first++) {
					StructureLocalized s = mesomery().createLocalizedStructure();
					for (int i = first; i < first + 6; i += 2)
						((DalsavoBond) s.getBond(s.getAtomBySeqNum(i), s.getAtomBySeqNum(i % 6 + 1))).setBondType(2);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		File xml = dir.resolve("benzene.xml").toFile();
		save(xml);
		// The delocalized structure is written as the first structure element, index 0, so the
		// loop below checks only the two localized ones, from index 1.
		NodeList structures = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
				.getElementsByTagName("structure");
		assertEquals(3, structures.getLength());
		for (int i = 1; i < 3; i++) {
			Element s = (Element) structures.item(i);
			assertEquals("localized", s.getAttribute("type"));
			assertEquals(12, s.getElementsByTagName("atom").getLength());
			// Three of each structure's bonds are written with type 2, one for each doubled ring
			// bond.
			assertEquals(3, count(s.getElementsByTagName("bond"), "type", "2"));
			Element w = (Element) s.getElementsByTagName("weight").item(0);
			assertEquals("HLCI", w.getAttribute("method"));
			// The two equivalent structures share the HLCI weight evenly, 0.5 each.
			assertEquals(0.5, Double.parseDouble(w.getAttribute("value")), 1e-6);
		}

		File png = dir.resolve("view.png").toFile();
		save(png);
		BufferedImage image = ImageIO.read(png);
		// The png is a picture of the current structure view, so its width equals that component's
		// width in pixels.
		assertEquals(app.getCurrentMesomeryView().getCurrentStructureView().getWidth(), image.getWidth());
	}

	@Test
	void pasteReadsXyzThenGaussianAndUnknownExtensionIsRefused() throws Exception {
		paste(BENZENE);
		assertBenzene(6, 8);
		// Not XYZ: read as a Gaussian input, an ethylene cation (one π electron).
		paste("%chk=e\n#p hf/sto-3g\n\nethylene cation\n\n1 2\nC -0.667 0 0\nC 0.667 0 0\n"
				+ "H -1.238 0.923 0\nH -1.238 -0.923 0\nH 1.238 0.923 0\nH 1.238 -0.923 0\n\n");
		StructureDelocalized s = mesomery().getDelocalizedStructure();
		assertEquals(2, s.countDalsavoAtoms());
		// One π electron in the bonding orbital α + β gives a total of 1α + 1β.
		assertEquals(new Energy(1, 1), round(s.getTotalEnergy()));

		// Refused actions print their disabled-dialog message to System.out, so it is swapped for
		// a buffer. The finally block puts it back for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true));
		String message = "disabled dialog box message : "
				+ MyResourceBundle.getBundle("ActionsApp", app.getLocale()).getString("kinaccess");
		try {
			// .abc is no known format: saving must be refused with the kinaccess message.
			save(dir.resolve("benzene.abc").toFile());
			assertTrue(console.toString().contains(message), console.toString());
			// A truncated file, and an element with no atom type, are refused before anything is erased.
			for (String bad : new String[] { "3\n\nC 0 0 0\n", "2\n\nNa 0 0 0\nC 3 0 0\n" }) {
				console.reset();
				open(write("bad.xyz", bad));
				assertTrue(console.toString().contains(message), console.toString());
				// The ethylene cation pasted above is still loaded, with its two π atoms, after
				// each refused open.
				assertEquals(2, mesomery().getDelocalizedStructure().countDalsavoAtoms());
			}
		} finally {
			System.setOut(out);
		}
	}

	static Mesomery mesomery() {
		return app.getCurrentMesomery();
	}

	/**
	 * Benzene skeleton: 12 atoms, 6 of them in the π system with 6 π bonds, and 12 bonds in all (6
	 * C–C plus 6 C–H). alpha and beta are the expected coefficients of the total energy.
	 */
	static void assertBenzene(int alpha, int beta) {
		StructureDelocalized s = mesomery().getDelocalizedStructure();
		assertEquals(12, s.countAtoms());
		assertEquals(6, s.countDalsavoAtoms());
		assertEquals(6, s.getDalsavoBonds().size());
		assertEquals(12, s.getBonds().size());
		assertEquals(new Energy(alpha, beta), round(s.getTotalEnergy()));
	}

	/**
	 * Rounds both coefficients to six decimals so that Energy equality ignores floating-point
	 * noise, e.g. 7.9999999997 becomes 8.0.
	 */
	static Energy round(Energy e) {
		return new Energy(Math.round(e.getAlpha() * 1e6) / 1e6, Math.round(e.getBeta() * 1e6) / 1e6);
	}

	/**
	 * Counts the elements whose attribute equals value, e.g. the three type="2" bonds of a Kekulé
	 * structure.
	 */
	static int count(NodeList nodes, String attribute, String value) {
		int n = 0;
		for (int i = 0; i < nodes.getLength(); i++)
			if (((Element) nodes.item(i)).getAttribute(attribute).equals(value))
				n++;
		return n;
	}

	static File write(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text).toFile();
	}

	static void paste(String text) throws Exception {
		// The text must be on the system clipboard before Paste is clicked, since the app reads it
		// from there.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		TestApp.onEdt(() -> app.menuBar.menuPaste.doClick());
	}

	/** File > Open is disabled behind the licence check: its listener class is run directly. */
	static void open(File f) throws Exception {
		choose(() -> new IOFichier(app).actionPerformed(new ActionEvent(app, 0, "23")), f);
	}

	static void save(File f) throws Exception {
		choose(() -> app.menuBar.menuSave.doClick(), f);
	}

	/** Runs the action on the EDT and answers its file chooser with f. */
	static void choose(Runnable action, File f) throws Exception {
		// Released in the finally block, so an action that throws still lets the wait below end.
		CountDownLatch done = new CountDownLatch(1);
		// invokeLater and not onEdt: the chooser is modal and blocks the action on the event
		// thread until it is answered, so waiting there would never end.
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} finally {
				done.countDown();
			}
		});
		JFileChooser chooser = null;
		// Polls every 50 ms, up to 600 times (about 30 s). If no chooser shows, chooser stays null
		// and the step below fails.
		for (int i = 0; i < 600 && chooser == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w.isShowing() && chooser == null)
					chooser = find(w);
		}
		JFileChooser c = chooser;
		// Selection and approval run on the event thread. approveSelection closes the modal
		// chooser, which lets the queued action go on and count the latch down.
		TestApp.onEdt(() -> {
			c.setSelectedFile(f);
			c.approveSelection();
		});
		assertTrue(done.await(30, TimeUnit.SECONDS));
	}

	/**
	 * Depth-first search of the component tree. It returns the first JFileChooser found, or null.
	 */
	static JFileChooser find(Component c) {
		if (c instanceof JFileChooser)
			return (JFileChooser) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				JFileChooser found = find(child);
				if (found != null)
					return found;
			}
		return null;
	}
}
