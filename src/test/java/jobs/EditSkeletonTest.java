package jobs;

import static jobs.TestApp.app;
import static jobs.TestApp.click;
import static jobs.TestApp.drag;
import static jobs.TestApp.onEdt;
import static jobs.TestApp.press;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import controller.ReplaceAtom;
import controller.SaveState;
import dalsavo.Atom;
import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;
import dalsavo.EnergyOrb;
import dalsavo.Exceptions.HulisException;
import dalsavo.PeriodicTable;
import dalsavo.PeriodicTable.Entry;
import dalsavo.StructureDelocalized;
import views.DialogChangeAtom;
import views.DialogChangeDalsavoBond;
import views.EnergiesOrbView;

/** Building and editing the π skeleton with the mouse modes of the structure view. */
class EditSkeletonTest {

	static final double E = 1e-3;

	@BeforeAll
	static void start() {
		TestApp.start();
	}

	/** A new empty skeleton, as FrameApp.startNewMesomery gives a valid user, in Build mode. */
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

	static StructureDelocalized skeleton() {
		return app.getCurrentMesomery().getDelocalizedStructure();
	}

	static DalsavoAtom atom(int seqNum) {
		return (DalsavoAtom) skeleton().getAtomBySeqNum(seqNum);
	}

	/** butadiene: a click, then three drags from the last atom (numbered 1..4 along the chain) */
	static void butadiene() {
		click(50, 50);
		drag(50, 50, 100, 80);
		drag(100, 80, 150, 50);
		drag(150, 50, 200, 80);
	}

	static double[] levels() {
		return Arrays.stream(skeleton().getEnergiesOrb()).mapToDouble((EnergyOrb o) -> o.getValue().getBeta()).toArray();
	}

	static double sum(double[] values) {
		return Arrays.stream(values).sum();
	}

	/** what runs prints while it runs (the disabled dialogs print their message) */
	static String output(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void buildButadieneAndBenzene() {
		butadiene();
		assertEquals(4, skeleton().countAtoms());
		assertEquals(3, skeleton().getBonds().size());
		assertArrayEquals(new double[] {1.618, 0.618, -0.618, -1.618}, levels(), E);
		assertEquals(4, skeleton().getTotalEnergy().getAlpha(), E);
		assertEquals(4.472, skeleton().getTotalEnergy().getBeta(), E);
		assertTrue(app.toolBarDalsavo.lblEDalsavo.getText().contains("4.47"), app.toolBarDalsavo.lblEDalsavo.getText());

		newSkeleton();
		// drags between empty points and atoms, the last one closing the ring
		double[][] ring = {{200, 140}, {252, 170}, {252, 230}, {200, 260}, {148, 230}, {148, 170}, {200, 140}};
		for (int i = 0; i < 6; i++) drag(ring[i][0], ring[i][1], ring[i + 1][0], ring[i + 1][1]);
		assertEquals(6, skeleton().countAtoms());
		assertEquals(6, skeleton().getBonds().size());
		assertEquals(6, skeleton().getTotalEnergy().getAlpha(), E);
		assertEquals(8, skeleton().getTotalEnergy().getBeta(), E);
		for (DalsavoBond b : skeleton().getDalsavoBonds()) assertEquals(0.667, b.getBondOrder(), E);
		assertEquals(0, sum(skeleton().getCharges()), E);

		// a click on an atom or a bond adds nothing; a drag between two bonded atoms neither
		click(200, 140);
		click(226, 155);
		drag(200, 140, 252, 170);
		assertEquals(6, skeleton().countAtoms());
		assertEquals(6, skeleton().getBonds().size());
	}

	@Test
	void displayOptionsTooltipsAndOrbital() {
		butadiene();
		press("13");
		press("12");
		press("11");
		assertTrue(app.getCurrentMesomeryView().isDisplayNum() && app.getCurrentMesomeryView().isDisplayHxHxy()
				&& app.getCurrentMesomeryView().isDisplayCharges());
		// the labels are drawn from the atoms' and bonds' results
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		onEdt(() -> TestApp.view().paint(image.getGraphics()));

		assertEquals("C1<br>h<sub>X</sub> = 0.0", tooltip(50, 50));
		assertEquals("C1-C2<br>h<sub>XY</sub> = 1.0", tooltip(75, 65));
		// a click on the most stable level draws that orbital; the tooltip gives its coefficient
		EnergiesOrbView diagram = TestApp.view().getEnergiesOrbView();
		EnergiesOrbView.EnergyControl lowest = Arrays.stream(diagram.getEnergyControls())
				.filter(c -> c.getEOrb().getIndex() == 1).findFirst().get();
		onEdt(() -> diagram.mouseClicked(new MouseEvent(diagram, MouseEvent.MOUSE_CLICKED, 0, 0,
				(int) lowest.getPoint().getX(), (int) lowest.getPoint().getY(), 1, false)));
		assertEquals(lowest.getEOrb(), TestApp.view().getShownOrbital());
		assertTrue(tooltip(50, 50).matches("C<sub>C1</sub> = -?0[.,]372"), tooltip(50, 50));
	}

	/** the tooltip of the structure view at a model point, between its html tags */
	static String tooltip(double x, double y) {
		onEdt(() -> TestApp.controller().setToolTipText(new Point2D.Double(x, y)));
		return TestApp.view().getToolTipText().replaceAll("<html><p[^>]*>|<p></html>", "");
	}

	@Test
	void changeAtomAndBondThenCharge() {
		butadiene();
		double[] butadiene = levels();
		press("6");
		click(50, 50);
		DialogChangeAtom dialog = DialogChangeAtom.getOpened().get(0);
		assertTrue(dialog.isVisible());
		onEdt(() -> {
			dialog.getButton(Entry.N1).doClick();
			dialog.btOK.doClick();
		});
		assertEquals(Entry.N1, atom(1).getEntry());
		assertEquals(4, skeleton().countAtoms());
		assertEquals(3, skeleton().getBonds().size());
		assertNotEquals(butadiene[0], levels()[0], E);
		assertNotEquals(0, skeleton().getCharges()[0], E);
		assertEquals(0, sum(skeleton().getCharges()), E);

		click(125, 65);
		DialogChangeDalsavoBond bondDialog = DialogChangeDalsavoBond.getOpened().get(0);
		onEdt(() -> {
			bondDialog.txtHxy.setText("0.5");
			bondDialog.btOK.doClick();
		});
		assertEquals(0.5, ((DalsavoBond) skeleton().getBond(atom(2), atom(3))).getHxy(), E);

		// "-" adds an electron: charge -1, the anion warning, then "+" takes it back
		String printed = output(() -> press("19"));
		assertTrue(printed.contains("not optimum for anions"), printed);
		assertEquals(1, skeleton().getNbElecCharge());
		assertEquals("Total charge = -1", app.toolBarDalsavo.lblTotalCharge.getText());
		assertEquals(-1, sum(skeleton().getCharges()), E);
		assertEquals("The charge has been decreased", app.statusBar.getTxtState());
		press("20");
		press("20");
		assertEquals(-1, skeleton().getNbElecCharge());
		assertEquals(1, sum(skeleton().getCharges()), E);
		assertEquals("The charge has been increased", app.statusBar.getTxtState());
	}

	@Test
	void tooManyNeighboursIsRefused() {
		// a carbon with three neighbours
		click(100, 100);
		drag(100, 100, 150, 100);
		drag(100, 100, 50, 100);
		drag(100, 100, 100, 150);
		Atom centre = atom(1);
		assertEquals(3, centre.countNeighboursExcludingH());
		// a fourth bond: refused, and the atom the drag would have added is not kept
		String printed = output(() -> drag(100, 100, 100, 50));
		assertTrue(printed.contains("Too many bonds already."), printed);
		assertEquals(4, skeleton().countAtoms());
		assertEquals(3, skeleton().getBonds().size());
		// N1 takes two neighbours: greyed in the dialog, and refused by ReplaceAtom
		press("6");
		click(100, 100);
		DialogChangeAtom dialog = DialogChangeAtom.getOpened().get(0);
		assertFalse(dialog.getButton(Entry.N1).isEnabled());
		assertTrue(dialog.getButton(Entry.N2).isEnabled());
		onEdt(dialog::dispose);
		assertThrows(HulisException.class, () -> new ReplaceAtom(skeleton(), centre, PeriodicTable.getNewAtom(Entry.N1)));
		assertEquals(Entry.C, ((DalsavoAtom) skeleton().getAtoms().get(0)).getEntry());
		assertEquals(3, centre.countNeighboursExcludingH());
	}

	@Test
	void hydrogenAndItsBondAreRefused() {
		click(100, 100);
		// hydrogens come only from files: added through the model
		onEdt(() -> {
			try {
				Atom h = PeriodicTable.getNewAtom(Entry.H);
				h.setLocation(new Point2D.Double(150, 100));
				skeleton().addAtom(h);
				skeleton().addBond(atom(1), h);
			} catch (HulisException e) {
				throw new RuntimeException(e);
			}
		});
		press("26");
		assertTrue(output(() -> click(150, 100)).contains("You may not remove a hydrogen atom"));
		assertTrue(output(() -> click(125, 100)).contains("You may not remove a hydrogen bond"));
		assertEquals(2, skeleton().countAtoms());
		assertEquals(1, skeleton().getBonds().size());
		press("6");
		click(150, 100);
		assertTrue(DialogChangeAtom.getOpened().isEmpty());
		assertTrue(output(() -> click(125, 100)).contains("You may not change a hydrogen bond"));
		assertTrue(DialogChangeDalsavoBond.getOpened().isEmpty());
	}

	@Test
	void deleteMoveRotateRenumber() {
		butadiene();
		// delete the bond 3-4, then atom 1: atoms renumbered 1..2 plus the lone atom 3
		press("26");
		click(175, 65);
		assertEquals(2, skeleton().getBonds().size());
		click(50, 50);
		assertEquals(3, skeleton().countAtoms());
		assertEquals(1, skeleton().getBonds().size());
		assertTrue(skeleton().areCorrectAtomsSeqNum());

		// move an atom, then the molecule from empty space
		press("21");
		Atom a = atom(1);
		drag(100, 80, 110, 100);
		assertEquals(110, a.getX(), E);
		assertEquals(100, a.getY(), E);
		drag(300, 300, 290, 310);
		assertEquals(100, a.getX(), E);
		assertEquals(110, a.getY(), E);

		// rotate a quarter turn around the centre of the atoms
		press("28");
		double cx = skeleton().getAtoms().stream().mapToDouble(Atom::getX).average().getAsDouble();
		double cy = skeleton().getAtoms().stream().mapToDouble(Atom::getY).average().getAsDouble();
		double dx = a.getX() - cx, dy = a.getY() - cy;
		drag(cx + 100, cy, cx, cy + 100);
		assertEquals(cx - dy, a.getX(), 1);
		assertEquals(cy + dx, a.getY(), 1);

		// Sort: numbers reset, Create refuses until every atom is clicked again
		press("27");
		assertFalse(skeleton().areCorrectAtomsSeqNum());
		String printed = output(() -> press("14"));
		assertTrue(printed.contains("Please reorder the atoms"), printed);
		assertEquals(0, app.getCurrentMesomery().countLocalizedStructs());
		Atom[] order = {skeleton().getAtoms().get(2), skeleton().getAtoms().get(0), skeleton().getAtoms().get(1)};
		for (Atom o : order) click(o.getX(), o.getY());
		click(order[0].getX(), order[0].getY());
		for (int i = 0; i < 3; i++) assertEquals(i + 1, ((DalsavoAtom) order[i]).getSeqNum());
		assertTrue(skeleton().areCorrectAtomsSeqNum());
		assertNull(skeleton().getAtomBySeqNum(4));
	}
}
