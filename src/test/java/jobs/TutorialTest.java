package jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import Jama.Matrix;
import dalsavo.DalsavoBond;
import dalsavo.PeriodicTable.Entry;
import dalsavo.Structure;
import robots.TutorialBuildMolecule;
import views.EnergiesOrbView;
import views.FrameApp;
import views.StructureView;

/**
 * Tutorials > Tutorial 0 : Build, driven by java.awt.Robot on the real (Xvfb) screen.
 */
class TutorialTest {

	@Test
	void tutorialBuildsTheAcroleinChainAndShowsItsOrbitalEnergies() throws Exception {
		FrameApp app = TestApp.start();
		// The splash stays up for a refused run (a valid user's closes after 6 s) and would catch the robot's clicks.
		// Without a window manager, AWT may keep a stale location (0,0) for a window while X shows it where it was
		// put (a configure event from before setLocation handled late): moving the window makes both agree, so
		// the robot's screen points are right. So for the frame, and for the atom dialog as it opens (else the
		// robot clicks =O and OK beside it and the tutorial spins for ever waiting for new energies).
		Consumer<Window> settle = w -> {
			Point p = w.getLocation();
			w.setLocation(p.x + 1, p.y);
			w.setLocation(p);
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof Dialog) settle.accept((Window) e.getSource());
		}, AWTEvent.WINDOW_EVENT_MASK);
		new Robot().waitForIdle();
		TestApp.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w.getClass().getSimpleName().equals("SplashWindow")) w.dispose();
			settle.accept(SwingUtilities.getWindowAncestor(app));
		});
		new Robot().waitForIdle();
		TutorialBuildMolecule tutorial = null;
		for (ActionListener l : app.menuBar.menuTutorial0.getActionListeners())
			if (l instanceof TutorialBuildMolecule) tutorial = (TutorialBuildMolecule) l;
		TestApp.onEdt(app.menuBar.menuTutorial0::doClick);
		assertTimeoutPreemptively(Duration.ofMinutes(3), tutorial::join);

		double[][] found = new double[1][];
		TestApp.onEdt(() -> {
			StructureView view = TestApp.view();
			Structure s = view.getStructure();
			assertEquals(4, s.getAtoms().size());
			assertEquals(3, s.getBonds().size());
			assertEquals(Entry.O1, s.getAtomBySeqNum(s.getMaxAtomSeqNum()).getEntry());
			EnergiesOrbView.EnergyControl[] controls = view.getEnergiesOrbView().getEnergyControls();
			found[0] = Arrays.stream(controls).mapToDouble(c -> c.getEOrb().getValue().getBeta()).sorted().toArray();
		});
		// Chain C1-C2-C3-O4 with the default parameters: h_rr = hX, h_r,r+1 = hXY.
		double cc = DalsavoBond.getHxy(Entry.C, Entry.C), co = DalsavoBond.getHxy(Entry.C, Entry.O1);
		Matrix h = new Matrix(new double[][] { { Entry.C.getHx(), cc, 0, 0 }, { cc, Entry.C.getHx(), cc, 0 },
				{ 0, cc, Entry.C.getHx(), co }, { 0, 0, co, Entry.O1.getHx() } });
		double[] expected = h.eig().getRealEigenvalues();
		Arrays.sort(expected);
		assertArrayEquals(expected, found[0], 1e-6);
	}
}
