/*
 * A tabbed pane with one tab for each structure selected in a Mesomery. Each tab is a Child panel
 * that shows a StructureView beside its EnergiesOrbView. The pane listens to the mesomery: added
 * or removed structures add or remove single tabs, and an energy range change rebuilds every tab
 * and keeps the previous selection. indexedTabsMap links each structure to its tab and must change
 * together with the tabs. The pane also holds the zoom and display flags that the drawing classes
 * read, and each tab switch refreshes the enabled actions and the tool bar's structure info.
 */
package views;

import controller.EnableActionManager;

import dalsavo.IMesomeryListener;
import dalsavo.Mesomery;
import dalsavo.MesomeryEvent;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.HashMap;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.LanguageManager;
import util.mesomeryReferences.IMesomeryReference;
import util.mesomeryReferences.MesomeryReferenceManager;

public class MesomeryView extends JTabbedPane implements
		IMesomeryReference, ILanguage, IRefresh, ChangeListener,
		IMesomeryListener {
	/**
	 * Zoom at start and after setDefaultsPrefs; drawers such as OrbitalDrawer multiply model
	 * coordinates by the current zoom.
	 */
	public static final double DEFAULT_ZOOM = 0.8;

	public static final double INCR_ZOOM = 0.1;

	public static final double MAX_ZOOM = 10;

	public static final double MIN_ZOOM = 0.1;

	/**
	 * Greek psi character put before the structure name in each tab title.
	 */
	protected static final String PSI = "\u03c8";

	protected static final String TAU = "\u03c4";

	/**
	 * Tab content panel that owns one StructureView; after erase, getStructureView returns null,
	 * and the lookups below then report no structure.
	 */
	public class Child extends JPanel {
		StructureView	structureView	= null;

		public Child(StructureView structureView) {
			this.structureView = structureView;
		}

		public void erase() {
			structureView.erase();
			structureView = null;
		}

		public StructureView getStructureView() {
			return structureView;
		}
	}

	/**
	 * Display flags are changed only by the switch methods and setDefaultsPrefs; other views read
	 * them when painting.
	 */
	public boolean									isDisplayHxHxy	= false;

	public boolean									isDisplayCharges	= false;

	public boolean									isDisplayNum	= false;

	private FrameApp								frameApp;

	/**
	 * Links each shown structure to its tab panel. addStructure fills it, removeStructure drops
	 * one entry and rebuild clears it; getStructureView and setCurrentStructure look tabs up only
	 * here.
	 */
	private HashMap<Structure, Child>	indexedTabsMap;

	protected Mesomery							mesomery;

	protected double								zoom			= DEFAULT_ZOOM;

	/**
	 * mesomery must not be null, since the view registers itself as its listener. Registering as
	 * its own ChangeListener makes stateChanged run on every tab selection change.
	 */
	public MesomeryView(Mesomery mesomery, FrameApp frameApp) {
		super(JTabbedPane.TOP);
		LanguageManager.getInstance().add(this);
		MesomeryReferenceManager.getInstance().add(this);
		RefreshManager.getInstance().add(this);
		this.setFont(new Font("Helvetica", Font.PLAIN, 11));
		this.mesomery = mesomery;
		this.frameApp = frameApp;
		mesomery.addMesomeryListener(this);
		indexedTabsMap = new HashMap<Structure, Child>();
		addChangeListener(this);
		setDefaultsPrefs();
	}

	@Override
	public void setLang() {
		if (getCurrentStructureView() != null)
			getCurrentStructureView().repaint();
	}

	/**
	 * Throws only when the structure is not part of the mesomery. A failure after that is logged
	 * and reported to the user rather than thrown, so the return value can be null or a view whose
	 * tab was already added.
	 */
	public StructureView addStructure(Structure structure)
			throws Exception {
		StructureView structureView = null;
		
		if (!mesomery.exists(structure)) {
			throw new Exception(
					"structue does not belong to the mesomery");
		}
		try {
			structureView = new StructureView(structure, this);
			
			
			
			Child child = new Child(structureView);
			child.setPreferredSize(this.getPreferredSize());

			// This entry is what getStructureView, setCurrentStructure and removeStructure find
			// later.
			indexedTabsMap.put(structure, child);
					

			super.addTab(PSI + structure.getName(),
					child);
			
			// The tab's preferred width is split 5/7 for the structure and 2/7 for the energy
			// diagram; with a width of 700 that gives 500 and 200, each with the pane's full
			// height.
			structureView.setPreferredSize(new Dimension(
					(int) this.getPreferredSize().getWidth() * 5 / 7,
					(int) this.getPreferredSize().getHeight()));
			structureView.getEnergiesOrbView().setPreferredSize(
					new Dimension(
							(int) (this.getPreferredSize().getWidth() * 2.0 / 7.),
							(int) this.getPreferredSize().getHeight()));
			structureView.setBackground(this.getBackground());
			structureView.getEnergiesOrbView().setBackground(this.getBackground());
			
			// The X_AXIS box layout places the structure on the left and the energy diagram on the
			// right, in the order the two components are added.
			child.setLayout(new BoxLayout(child, BoxLayout.X_AXIS));
			child.add(structureView);
			EnergiesOrbView energiesOrbView = structureView.getEnergiesOrbView();
			child.add(energiesOrbView);

		} catch (Exception e) {
			DalsavoIO.error(this.getClass().getName(), "addStructure",
					e.getMessage(), e);
			DalsavoIO.reportError(frameApp);
		}
		return structureView;
	}

	@Override
	public void calculated(MesomeryEvent e) {

	}

	/**
	 * Each displayed structure has exactly one tab, so the tab count is the number of displayed
	 * structures.
	 */
	public int countDisplayedStructures() {
		return super.getTabCount();
	}

	public boolean isDisplayCharges() {
		return isDisplayCharges;
	}

	public boolean isDisplayHxHxy() {
		return isDisplayHxHxy;
	}

	public boolean isDisplayNum() {
		return isDisplayNum;
	}

	/**
	 * Rebuilds all tabs; the enabled actions are updated only when at least one tab remains after
	 * the rebuild.
	 */
	@Override
	public void energyRangeChanged(MesomeryEvent e) {
		this.rebuild();
		if (countDisplayedStructures() > 0) {
			EnableActionManager.getInstance().updateActionsToEnable(
					frameApp);
		}
	}

	/**
	 * Returns null when no tab is selected or its Child was erased; any failure, such as a
	 * selected component that is not a Child, is logged as a warning and also gives null.
	 */
	public Structure getCurrentStructure() {
		Structure s;
		StructureView sv;
		Child child;
		try {
			child = ((Child) this.getSelectedComponent());
			if (child == null)
				return (null);
			sv = child.getStructureView();
			if (sv == null)
				return (null);
			s = sv.getStructure();
			return s;
		} catch (Exception e) {
			DalsavoIO.warning(this.getClass().getName(),
					"getCurrentStructure", "cannot select current Structure",
					e);
			return null;
		}
	}

	public StructureView getCurrentStructureView() {
		StructureView sv;
		Child child;
		try {
			child = ((Child) this.getSelectedComponent());
			if (child == null)
				return (null);
			sv = child.getStructureView();
			return sv;
		} catch (Exception e) {
			DalsavoIO.warning(this.getClass().getName(),
					"getCurrentStructureView", "cannot select tab", e);
			return null;
		}
	}

	public FrameApp getFrameApp() {
		return frameApp;
	}

	/**
	 * Zero insets let the tabs use the whole area, with no border space around them.
	 */
	public Insets getInsets() {
		return new Insets(0, 0, 0, 0);
	}

	public Mesomery getMesomery() {
		return mesomery;
	}

	/**
	 * A structure without a tab makes the map return null, and the following call fails; this is
	 * caught, logged as a warning, and gives null.
	 */
	public StructureView getStructureView(Structure s) {
		StructureView sv;
		try {
			sv = indexedTabsMap.get(s).getStructureView();
			return sv;
		} catch (Exception e) {
			DalsavoIO.warning(this.getClass().getName(), "getStructureView",
					"cannot select tab", e);
			return null;
		}
	}

	public double getZoom() {
		return zoom;
	}

	public void oneStructChanged(MesomeryEvent e) {

	}

	/**
	 * Remembers the selected structure, erases and removes every tab, clears the map, and then
	 * adds a tab for each selected structure in selection order. Finally it reselects the
	 * remembered structure if it has a tab again; otherwise the tabbed pane keeps its own default
	 * selection.
	 */
	public void rebuild() {
		Child child, c;
		Structure s, sav;
		List<Structure> lstSelect;
		sav = getCurrentStructure();
		lstSelect = mesomery.getAllStructures();
		// Removing from the last index down keeps the remaining indices valid while tabs
		// disappear.
		for (int i = getTabCount() - 1; i >= 0; i--) {
			child = (Child) super.getComponentAt(i);
			child.erase();
			this.remove(i);
			child = null;
		}
		this.indexedTabsMap.clear();
		lstSelect = mesomery.getSelectedStructures();
		for (int i = 0; i < mesomery.countSelectedStructs(); i++) {
			Structure structure = lstSelect.get(i);
			if (mesomery.getSelectedStructures().contains(structure)) {
				try {
					addStructure(structure);
				} catch (Exception e) {
					DalsavoIO.error(this.getName(), "rebuild", e
							.getMessage(), e);
					DalsavoIO.reportError(frameApp);
				}

			}
		}
		// Structures are matched by identity (==), so only the same object that was selected
		// before is reselected.
		for (int i = 0; i < getTabCount(); i++) {
			c = (Child) this.getComponent(i);
			if (c == null) {
				break;
			}
			s = c.getStructureView().getStructure();
			if (s == sav) {
				setCurrentStructure(s);
				break;
			}
		}
	}

	/**
	 * Repaints the StructureView of each selected structure, found through indexedTabsMap.
	 */
	@Override
	public void refresh() {
		StructureView structureView;
		List lstSelect;
		lstSelect = mesomery.getSelectedStructures();
		for (int i = 0; i < mesomery.countSelectedStructs(); i++) {
			structureView = getStructureView((Structure) lstSelect.get(i));
			structureView.repaint();
		}
	}

	/**
	 * Throws if the structure has no tab. Otherwise it removes the tab and its map entry, then
	 * sets each tab title from index 1 on again to psi followed by the structure name.
	 */
	public void removeStructure(Structure structure)
			throws Exception {
		Structure tmp;
		Child child;

		child = indexedTabsMap.get(structure);

		if (child == null) {
			throw new Exception("structure not found in viewer");
		}

		try {
			super.remove(child);
			indexedTabsMap.remove(structure);
			child = null;
			for (int i = 1; i < super.getTabCount(); i++) {
				tmp = ((Child) super.getComponentAt(i)).getStructureView()
						.getStructure();
				super.setTitleAt(i, PSI + tmp.getName());
			}
		} catch (Exception e) {
			DalsavoIO.error(this.getClass().getName(), "removeStructure",
					e.getMessage(), e);
			DalsavoIO.reportError(frameApp);
		}

	}

	/**
	 * If s has no tab, the map gives null and setSelectedComponent rejects it. The error is logged
	 * as a warning and the selection stays as it was.
	 */
	public void setCurrentStructure(Structure s) {
		Child component;
		try {
			component = indexedTabsMap.get(s);
			setSelectedComponent(component);
		} catch (Exception e) {
			DalsavoIO.warning(this.getClass().getName(),
					"setCurrentStructure", "cannot select tab", e);

		}
	}

	/**
	 * Resets the HxHxy and numbering flags and the zoom; isDisplayCharges keeps its current value.
	 */
	public void setDefaultsPrefs() {
		isDisplayHxHxy = false;
		isDisplayNum = false;

		zoom = DEFAULT_ZOOM;
	}

	/**
	 * Only replaces the reference; the listener registered in the constructor stays on the earlier
	 * mesomery.
	 */
	public void setMesomery(Mesomery mesomery) {
		this.mesomery = mesomery;
	}

	public void setZoom(double zoom) {
		this.zoom = zoom;
	}

	/**
	 * Runs on each tab selection change. It refreshes the enabled actions, then passes the
	 * now-current structure, which can be null, to the tool bar. Failures are logged as warnings.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		MesomeryView mesomeryView;
		mesomeryView = ((MesomeryView) e.getSource());
		try {
			Structure currentStructure = mesomeryView.getCurrentStructure();

			EnableActionManager.getInstance()
					.updateActionsToEnable(frameApp);
			frameApp.toolBarMesomery.updateInfoStructure(currentStructure);

		} catch (Exception e1) {
			DalsavoIO.warning(this.getClass().getName(), "stateChanged",
					e1.getMessage(), e1);
		}
	}

	/**
	 * Adds a tab only when the new structure is among the source mesomery's selected structures.
	 * The new tab becomes selected unless the structure is a StructureLocalized whose creation
	 * method is not 1. The enabled actions are updated whenever any tab is displayed.
	 */
	public synchronized void structureAdded(MesomeryEvent e) {
		Structure structure = (Structure) e.getNewValue();
		if (e.getSource().getSelectedStructures().contains(
				structure)) {
			try {
				addStructure(structure);
			} catch (Exception e1) {
				DalsavoIO.error(this.getName(), "structureAdded", e1
						.getMessage(), e1);
				DalsavoIO.reportError(frameApp);
			}
			if (structure instanceof StructureLocalized) {
				if (((StructureLocalized) structure).getMethodCreation() == 1) {
					this.setCurrentStructure(structure);
				}
			} else {
				this.setCurrentStructure(structure);
			}

		}
		if (this.countDisplayedStructures() > 0) {
			EnableActionManager.getInstance()
					.updateActionsToEnable(frameApp);
		}
	}

	/**
	 * A removed structure that had no tab is logged as information only, and the enabled actions
	 * are updated in either case.
	 */
	@Override
	public void structureRemoved(MesomeryEvent e) {
		try {
			removeStructure((Structure) e.getOldValue());
		} catch (Exception e1) {
			DalsavoIO.log(this.getClass().getName(), "structureRemoved",
					"Just info : Structure not found in mesomery viewer");
			DalsavoIO
					.PrintIf("MesomeryView.structureRemoved : Just info : Structure not found in mesomery viewer");
		}

		if (this.countDisplayedStructures() > 0) {
			EnableActionManager.getInstance()
					.updateActionsToEnable(frameApp);
		}
		EnableActionManager.getInstance().updateActionsToEnable(
				frameApp);
	}

	/**
	 * The switch methods only flip a flag and do not repaint; the views show the change on their
	 * next paint.
	 */
	public void switchCharges() {
		isDisplayCharges = !isDisplayCharges;
	}

	public void switchHxHxy() {
		isDisplayHxHxy = !isDisplayHxHxy;
	}

	public void switchNum() {
		isDisplayNum = !isDisplayNum;
	}

}
