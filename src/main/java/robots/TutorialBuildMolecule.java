/*
 * Scripts a tutorial that builds a small molecule through the GUI. It clicks the add tool and the
 * structure view, drags three bonds, and turns the highest-numbered atom into oxygen through the
 * change-atom dialog. It then clicks each orbital energy control. Several steps wait by spinning
 * on GUI state with no timeout, so a dialog that never opens stalls the tutorial thread.
 */
package robots;

import dalsavo.Atom;
import dalsavo.PeriodicTable;
import dalsavo.Structure;

import java.awt.AWTException;
import java.awt.event.InputEvent;
import java.awt.geom.Point2D;

import multimedia.SousTitres;

import util.ComponentsTools;

import views.DialogChangeAtom;
import views.EnergiesOrbView;
import views.FrameApp;
import views.StructureView;

public class TutorialBuildMolecule extends Tutorial {

	FrameApp applet;

	public TutorialBuildMolecule(FrameApp applet) throws AWTException {
		super(applet);
		this.applet = applet;
	}

	private void createMolecule() {
		// Add atom
		Point2D dest = ComponentsTools.getCenter(applet.toolBarDalsavo.btAdd);
		mouseMoveSlowly((int) dest.getX(), (int) dest.getY());
		mouseLeftSimpleClick();
		
		// Click in mesomery view
		StructureView structureview = applet.getCurrentMesomeryView()
				.getCurrentStructureView();
		Structure structure = structureview.getStructure();
		dest = structureview.getLocationOnScreen();
		mouseMoveSlowly((int) dest.getX() + 50, (int) dest.getY() + 50);
		mouseLeftSimpleClick();
		
		// Add bonds
		SousTitres sb=new SousTitres("Drag", 500);
		mousePress(InputEvent.BUTTON1_MASK);
		// Each drag starts from the recorded pointer and goes down-right, then up-right, then
		// down-right again, moving 50 pixels on each axis.
		mouseMoveSlowly((int) CurrentMousePosition.getX() + 50,
				(int) CurrentMousePosition.getY() + 50);
		mouseRelease(InputEvent.BUTTON1_MASK);
		mousePress(InputEvent.BUTTON1_MASK);
		mouseMoveSlowly((int) CurrentMousePosition.getX() + 50,
				(int) CurrentMousePosition.getY() - 50);
		mouseRelease(InputEvent.BUTTON1_MASK);
		mousePress(InputEvent.BUTTON1_MASK);
		mouseMoveSlowly((int) CurrentMousePosition.getX() + 50,
				(int) CurrentMousePosition.getY() + 50);
		mouseRelease(InputEvent.BUTTON1_MASK);
		
		// Change the last atom into oxygen
		dest = ComponentsTools.getCenter(applet.toolBarDalsavo.btChange);
		mouseMoveSlowly((int) dest.getX(), (int) dest.getY());
		mouseLeftSimpleClick();
		// The atom with the largest sequence number is taken as the last one added. Its screen
		// point is the view origin plus its model coordinates times zoom, so x 30 at zoom 2 lands
		// 60 pixels right of the view's left edge.
		Atom a = structure.getAtomBySeqNum(structure.getMaxAtomSeqNum());
		double zoom = structureview.getZoom();
		int x = (int) (structureview.getLocationOnScreen().getX() + a.getX()
				* zoom);
		int y = (int) (structureview.getLocationOnScreen().getY() + a.getY()
				* zoom);

		mouseMoveSlowly(x, y);
		mouseLeftSimpleClick(); // Opens the dialog to select the atom
		while (DialogChangeAtom.getOpened().isEmpty()) {
		}
		final DialogChangeAtom dialog = DialogChangeAtom.getOpened().get(0);
		while (!dialog.isVisible()) {
		}
		
		// Selects oxygen in periodic table
		dest = ComponentsTools.getCenter(dialog
				.getButton(PeriodicTable.Entry.O1));
		mouseMoveSlowly((int) dest.getX(), (int) dest.getY());
		mouseLeftSimpleClick();

		// Orbital energies graph
		EnergiesOrbView energiesGraph = structureview.getEnergiesOrbView();
		// The old array reference is kept so the loop below can detect when the graph rebuilds its
		// controls.
		EnergiesOrbView.EnergyControl[] oldcontrols = energiesGraph
				.getEnergyControls();
		// Click Ok
		dest = ComponentsTools.getCenter(dialog.btOK);
		mouseMoveSlowly((int) dest.getX(), (int) dest.getY());
		mouseLeftSimpleClick();

		// Compares references, so the loop ends only when getEnergyControls returns a different
		// array object.
		while (oldcontrols == energiesGraph.getEnergyControls()) {
		}
		
		// Selects Orbital Energies
		dest = energiesGraph.getLocationOnScreen();
		EnergiesOrbView.EnergyControl[] controls=energiesGraph.getEnergyControls();
		for (int i=controls.length-1;i>=0;i--){
			x = (int) (dest.getX()+controls[i].getPoint().getX());
			y = (int) (dest.getY() + controls[i].getPoint().getY());
			mouseMoveSlowly(x, y);
			mouseLeftSimpleClick();
			
		}
	}

	public void go() {
		createMolecule();
	}

}
