package views;

import controller.structureViewController.StructureViewController;

import dalsavo.Atom;
import dalsavo.Bond;
import dalsavo.CoupleLocal;
import dalsavo.EnergyOrb;
import dalsavo.EnergyOrb.Orbital;
import dalsavo.IMoleculeComponent;
import dalsavo.IMoleculeListener;
import dalsavo.MoleculeEvent;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JPanel;

import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.LanguageManager;

/**
 * <p>This is the view of a Structure contained in its parent MesomeryView.</p>
 * <p>It draws the orbitals of the shown EnergyOrb with {@link OrbitalDrawer}</p>
 * <p>It contains some rendering parameters : <i>isDisplayCharges, isDisplayHxHxy, isDisplayNum</i></p>
 */
public class StructureView extends JPanel implements IMoleculeListener {
    /**
     * Color of the orbital energy text
     */
    private static final Color COLOR_ETOT = Color.BLACK;
    /**
     * Color of the text of the error messages of the structure
     */
    private static final Color MOLECULE_TEXT_INFORMATIONS_COLOR = Color.RED;

    /**
     * Color used to draw the couple localized line on the view
     */
    final public static Color COUPLE_COLOR = Color.GREEN;
    /**
     * Thickness of the couple line.
     */
    final public static float COUPLE_LINE_STROKE = 3f;

    /**
     * The number format used in text items
     */
    public final static DecimalFormat FORM = new DecimalFormat("#.#");
    /**
     * On the weight text (energy total and height) we display all numbers.
     * In the molecule itself, we only write 1 every MODULO_TEXT_ZOOM numbers for readability
     */
    public final static int MODULO_TEXT_ZOOM = 5;

    /**
     * Font name of energy text
     */
    final public static String FONT_TEXT_ENERGY_FAMILY = "Helvetica";
    /**
     * Font style of energy text
     */
    final public static int FONT_TEXT_ENERGY_STYLE = Font.PLAIN;
    /**
     * Font size of energy text at default Zoom
     */
    final public static int FONT_TEXT_ENERGY_DEFAULT_SIZE = 13;

    /**
     * Font name of text error
     */
    final public static String FONT_TEXT_INFORMATIONS_FAMILY = "Helvetica";
    /**
     * Font style of text error
     */
    final public static int FONT_TEXT_INFORMATIONS_STYLE = Font.BOLD;
    /**
     * Font size of text error at default Zoom
     */
    final public static int FONT_TEXT_INFORMATIONS_DEFAULT_SIZE = 14;

    /**
     * Font style for Weight of the molecule, its height and the atoms symbols
     */
    final public static Font FONT_WEIGHT = new Font(StructureView.FONT_TEXT_INFORMATIONS_FAMILY,
	    StructureView.FONT_TEXT_INFORMATIONS_STYLE, StructureView.FONT_TEXT_INFORMATIONS_DEFAULT_SIZE);

    /**
     * Gap in pixels between text lines. The error messages below the structure use multiples of it
     * written out as 24, 36 and 48.
     */
    private static final int VERTICAL_SPACE_BETWEEN_TEXT_LINES = 12;
    private static final int X_MARGIN = 10;

    /**
     * bundle for getting text elements
     */
    protected MyResourceBundle bundle;
    /**
     * associated controller
     */
    StructureViewController controller;
    /**
     * is the charges to be displayed on view en atom ? Default = false
     */
    protected boolean isDisplayCharges;
    /**
     * are hx and hxy to be displayed ? Default = false
     */
    protected boolean isDisplayHxHxy;
    /**
     * is the label of the orbital to be displayed on structure view ? Default=false.
     */
    protected boolean isDisplayNum;
    /**
     * boolean indicating if the bond mode is activated : we can create a new bond by drawing on the desired place. If false, only move the atoms and create couples if isCoupleMode = true
     * default = false
     */
    private boolean isBondMode;
    /**
     * Couple mode : pressing on the structure creates a new couple if the points are the right ones. Default = false;
     */
    private boolean isCoupleMode;
    /**
     * zoom applied to drawing molecule.Default = 1
     */
    protected double zoom;
    private MesomeryView mesomeryView;

    /**
     * current shown orbital (or null if the usre does not wants orbitals)
     */
    private EnergyOrb orbShown;

    private Selection selection;

    private Structure structure;

    /**
     * points used for constructing bonds and couples with pressing and releasing left of mouse button
     */
    private Point2D pBegin, pCurrent;

    /**
     * EnergiesOrbView handling the energy diagram of the structure
     */
    private EnergiesOrbView energiesOrbView;

    /**
     * Constructor : creating the handled Structure
     *
     * @param _structure    the structure to be handled for drawing
     * @param mesomeryView the parent
     */
    public StructureView(Structure _structure, MesomeryView mesomeryView) throws Exception {
	isDisplayCharges = false;
	isDisplayHxHxy = false;
	isDisplayNum = false;

	if (_structure == null)
	    throw new Exception("Structure must be initialized");
	// A structure may only be shown inside the view of the mesomery that owns it.
	if (_structure.getMesomeryParent() != mesomeryView.getMesomery()) {
	    throw new Exception("Structure does not belong to mesomery parent viewer");
	}
	setZoom(1.0);
	structure = _structure;
	this.mesomeryView = mesomeryView;
	controller = new StructureViewController(this, _structure);
	addMouseListener(controller);
	addMouseMotionListener(controller);
	// Registering here makes the structure hold a reference to this view until erase() removes it.
	structure.addMoleculeListener(this);
	// The energy diagram is built only after the controller and listeners are attached.
	energiesOrbView = new EnergiesOrbView(_structure, this);
	selection = null;

	isBondMode = false;
	isCoupleMode = false;
    }

    public void setSelection(Selection s) {
    	this.selection = s;
    }

    public Selection getSelection() {
    	return this.selection;
    }

    /**
     * Get the point the mouse pointer is actually drawn on the global pointer
     *
     * @param location the relative location on the structure canvas
     * @return the location on the full screen. This is absolute location
     */
    public Point getMousePointerLocationOrRelativeCoordinatesOnScreen(Point2D location) {

		Point pos = null;
		try {
			// The global pointer position is read inside a privileged action. If any exception
			// occurs, the screen position is computed instead from this panel's screen location
			// plus the given point scaled by the zoom.
			pos = AccessController.doPrivileged(new PrivilegedAction<Point>() {
				@Override
				public Point run() {
					return MouseInfo.getPointerInfo().getLocation();
				}
			});
		} catch (Exception e) {
			DalsavoIO.PrintIf(e);
			pos = new Point((int) (getLocationOnScreen().getX() + location.getX() * getZoom()),
					(int) (getLocationOnScreen().getY() + location.getY() * getZoom()));
		}
    	return pos;
    }

    /**
     * Returns whether charges are currently displayed
     *
     * @return isDisplayCharges
     */
    public boolean isDisplayCharges() {
	// This getter reads the parent MesomeryView, not isDisplayCharges, so setDisplayCharges does
	// not change its result.
	return this.mesomeryView.isDisplayCharges();
    }

    /**
     * Returns whether hx and hxy are currently displayed
     *
     * @return isDisplayHxHxy
     */
    public boolean isDisplayHxHxy() {
	// This getter reads the parent MesomeryView, not isDisplayHxHxy.
	return this.mesomeryView.isDisplayHxHxy();
    }

    /**
     * Returns whether orbital numbers are currently displayed
     *
     * @return isDisplayNum
     */
    public boolean isDisplayNum() {
	// This getter reads the parent MesomeryView, not isDisplayNum.
	return this.mesomeryView.isDisplayNum();
    }

    /**
     * Draws the Structure
     *
     * @param g2d graphic context
     * @see Structure
     */
    public void draw(Graphics2D g2d) {
	// first orbitals
	// then bonds
	// then atoms
	if (orbShown != null) {
	    // Orbitals are drawn in two passes: pass 1 before bonds and atoms, pass 2 after them.
	    // Moving either loop changes what covers what.
	    List<Orbital> orbs = orbShown.getOrbitals();
	    for (Orbital orb : orbs) {
		new OrbitalDrawer(this, orb).draw(1, g2d);
	    }
	}
	for (Bond b : structure.getBonds()) {
	    new BondDrawer(this, b).draw(g2d);
	}
	for (Atom a : structure.getAtoms()) {
	    new AtomDrawer(this, a).draw(g2d);
	}

	if (orbShown != null) {
	    List<Orbital> orbs = orbShown.getOrbitals();
	    for (Orbital orb : orbs) {
		new OrbitalDrawer(this, orb).draw(2, g2d);
	    }
	}
	// Labels are written after every shape, so no bond, atom or orbital can cover them.
	for (Atom a : structure.getAtoms()) {
	    new AtomDrawer(this, a).writeInfos(g2d);
	}
	for (Bond b : structure.getBonds()) {
	    new BondDrawer(this, b).writeInfos(g2d);
	}
	// Orbital labels appear only when the parent view's flag is on and an orbital is shown.
	if (isDisplayNum() && orbShown != null) {
	    List<Orbital> orbs = orbShown.getOrbitals();
	    for (Orbital orb : orbs) {
		new OrbitalDrawer(this, orb).writeInfos(g2d);
	    }
	} else
	    return;
    }

    /**
     * To be erased before being destroyed
     */
    public void erase() {
	// This undoes every registration made in the constructor. After it, getEnergiesOrbView()
	// returns null.
	removeMouseListener(controller);
	removeMouseMotionListener(controller);
	structure.removeMoleculeListener(this);
	energiesOrbView.erase();
	energiesOrbView = null;
    }

    /**
     * Returns an atom of the structure if the mouse point is concerned with
     *
     * @param p point, normally from a mouse event
     * @return the atom or null if none
     */
    public Atom getAtom(Point2D p) {
	// The first atom in structure order that contains the point wins when atoms overlap.
	for (Atom a : structure.getAtoms()) {
	    if (new AtomDrawer(this, a).isContained(p)) {
		return a;
	    }
	}
	return null;
    }

    /**
     * Returns a bond of the structure if the mouse point is concerned with
     *
     * @param p point, normally from a mouse event
     * @return the bond or null if none
     */
    public Bond getBond(Point2D p) {
	for (Bond b : structure.getBonds()) {
	    if (new BondDrawer(this, b).isContained(p)) {
		return b;
	    }
	}
	return null;
    }

    /**
     * returns the last considered point in the process of moving the mouse during btn left pressed : usefull to create a bond or couple but not moving the structures elements
     *
     * @return the location point
     */
    public Point2D getCurrentPoint() {
	// Null outside a left-button drag. While it is null, paint draws no temporary line.
	return pCurrent;
    }

    /**
     * @return the associated EnergiesOrbView handling the energy diagram of the Hückel theory
     */
    public EnergiesOrbView getEnergiesOrbView() {
	return energiesOrbView;
    }

    /**
     * returns the initial point in the process of moving the mouse during btn left pressed
     *
     * @return the location point
     */
    public Point2D getFromPoint() {
	return pBegin;
    }

    /**
     * @return the parent of the StructureView
     */
    public MesomeryView getMesomeryView() {
	return mesomeryView;
    }

    /**
     * @param p the point
     * @return the first encountered atom, else the first bond, containing the point
     */
    public IMoleculeComponent getMoleculeComponent(Point2D p) {
	// Atoms take priority over bonds, so a press on an atom at a bond end returns the atom.
	Atom a = getAtom(p);
	if (a != null)
	    return a;

	Bond l = getBond(p);
	if (l != null)
	    return l;

	return null;
    }

    /**
     * @return the orbital containing the point, or whose atom contains it, or null
     */
    public Orbital getOrbital(Point2D p) {
	if (getShownOrbital() == null)
	    return null;

	// search in the circles first --> orbital in front
	for (Orbital o : getShownOrbital().getOrbitals()) {
	    if (new OrbitalDrawer(this, o).isContained(p))
		return o;
	}

	for (Orbital o : getShownOrbital().getOrbitals()) {
	    if (new AtomDrawer(this, o.getDalsavoAtom()).isContained(p)) {
		return o;
	    }
	}

	return null;
    }

    /**
     * @return EnergyOrb shown
     */
    public EnergyOrb getShownOrbital() {
	return orbShown;
    }

    /**
     * @return the Structure drawned
     */
    public Structure getStructure() {
	return structure;
    }

    /**
     * @return the zoom
     */
    public double getZoom() {
	// The zoom comes from the parent MesomeryView, not from this view's zoom field, so every view
	// of one mesomery draws at the same scale.
	return mesomeryView.zoom;
    }

    /**
     * Returns true if the point overlapp an atom
     *
     * @param p the point
     * @return true if an atom was found
     */
    public boolean isAtom(Point2D p) {
	if (getAtom(p) != null)
	    return true;
	return false;
    }

    /**
     * Returns true if the point overlapp a bond
     *
     * @param p the point
     * @return true if an bond was found
     */
    public boolean isBond(Point2D p) {
	if (getBond(p) != null)
	    return true;
	return false;
    }

    /**
     * @return the isBondMode
     */
    public boolean isBondMode() {
	return isBondMode;
    }

    /**
     * @return the isCoupleMode
     */
    public boolean isCoupleMode() {
	return isCoupleMode;
    }

    /**
     * Repaints if the molecule has changed, regardless of which elements are changed
     *
     * @see IMoleculeListener#moleculeChanged(MoleculeEvent)
     */
    public void moleculeChanged(MoleculeEvent e) {
	// Any change triggers a full repaint; the event is not inspected.
	repaint();
    }

    /**
     * Repaints if the molecule has changed, regardless of which elements are changed
     *
     * @see IMoleculeListener#moleculeDeleted(MoleculeEvent)
     */
    public void moleculeDeleted(MoleculeEvent e) {
	repaint();
    }

    /**
     * Paint method
     */
    @Override
    public void paint(Graphics g) {
	super.paint(g);
	String mess = "";
	// The bundle is fetched again on every paint, so a language change shows on the next repaint.
	bundle = LanguageManager.getInstance().getResource("StructureView");

	// possible non-define case
	if (structure.countAtoms() == 0)
	    return;

	Graphics2D g2d = (Graphics2D) g;

	g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

	if (isBondMode()) {
	    // draw the temporary line if exists
	    g2d.setColor(BondDrawer.BOND_COLOR);
	    // Bond-mode rubber band. The stroke width scales with zoom (3 px at zoom 1, 6 px at zoom
	    // 2) so it matches drawn bonds. Nothing is drawn until both the press point and the drag
	    // point are set.
	    g2d.setStroke(new BasicStroke((float) getZoom() * BondDrawer.BOND_LINE_STROKE));
	    if (getFromPoint() == null || getCurrentPoint() == null) {
	    } else {
		// If the press began on an atom, the line starts at that atom's centre rather than at the
		// raw press point. Points are kept in unzoomed structure coordinates and multiplied by the
		// zoom only here.
		Atom a = getAtom(getFromPoint());
		Point2D p1;
		if (a != null) {
		    p1 = a.getLocation();
		} else {
		    p1 = getFromPoint();
		}
		Line2D ligne = new Line2D.Double(p1.getX() * getZoom(), p1.getY() * getZoom(),
			getCurrentPoint().getX() * getZoom(), getCurrentPoint().getY() * getZoom());
		g2d.draw(ligne);
	    }
	}

	if (isCoupleMode()) {
	    // draw the temporary line if exists
	    g2d.setColor(COUPLE_COLOR);
	    g2d.setStroke(new BasicStroke((float) getZoom() * COUPLE_LINE_STROKE));
	    if (getFromPoint() == null || getCurrentPoint() == null) {
	    } else {
		// Same snapping as in bond mode: a press on an atom anchors the couple line at the atom
		// centre.
		Atom a = getAtom(getFromPoint());
		Point2D p1;
		if (a != null) {
		    p1 = a.getLocation();
		} else {
		    p1 = getFromPoint();
		}
		Line2D ligne = new Line2D.Double(p1.getX() * getZoom(), p1.getY() * getZoom(),
			getCurrentPoint().getX() * getZoom(), getCurrentPoint().getY() * getZoom());
		g2d.draw(ligne);
	    }
	}

	// draw couples
	if (structure instanceof StructureLocalized) {
	    StructureLocalized s = (StructureLocalized) structure;
	    CoupleLocal couple = s.getCouple();
	    if (couple != null) {
		g2d.setColor(COUPLE_COLOR);
		g2d.setStroke(new BasicStroke((float) getZoom() * COUPLE_LINE_STROKE));

		// the line is shifted from the atom centers by a part of each atom radius
		Line2D line = new Line2D.Double(
			(couple.getAtom1().getX()
				+ AtomDrawer.ProjXradR
					* AtomColor.valueOf(couple.getAtom1().getSigle()).getRadius())
				* getZoom(),
			(couple.getAtom1().getY()
				+ AtomDrawer.ProjYradR * AtomColor.valueOf(couple.getAtom1().getSigle()).getRadius())
				* getZoom(),
			(couple.getAtom2().getX()
				+ AtomDrawer.ProjXradR
					* AtomColor.valueOf(couple.getAtom2().getSigle()).getRadius())
				* getZoom(),
			(couple.getAtom2().getY()
				+ AtomDrawer.ProjYradR * AtomColor.valueOf(couple.getAtom2().getSigle()).getRadius())
				* getZoom());
		g2d.draw(line);
	    }
	}

	draw(g2d);

	// only one the Structure has a length, we can display informations (else in JPanel)
	Font fontText = (Font) bundle.getObject("font");

	g2d.setColor(COLOR_ETOT);
	g2d.setFont(new Font(FONT_TEXT_ENERGY_FAMILY, FONT_TEXT_ENERGY_STYLE, FONT_TEXT_ENERGY_DEFAULT_SIZE));
	g2d.setStroke(new BasicStroke(1));
	// Text starts below the lowest atom. For getYMax() = 100 and zoom 1, the baseline is 100 + 12
	// + 24 = 136; at zoom 2 it is 200 + 24 + 24 = 248. Only the first gap scales with zoom.
	int xResult = X_MARGIN, yResult = (int) (structure.getYMax() * getZoom() + getZoom() * VERTICAL_SPACE_BETWEEN_TEXT_LINES
		+ 2 * VERTICAL_SPACE_BETWEEN_TEXT_LINES);
	if (getShownOrbital() != null) {
	    int y = yResult;
	    Font cur = g2d.getFont();
	    FontMetrics metrics = getFontMetrics(cur);

	    String str = "ɛ";
	    g2d.drawString(str, xResult, y);

	    /** dessin du tout petit index **/

	    Font smallFont = new Font(cur.getFamily(), cur.getStyle(), cur.getSize() - 3);
	    g2d.setFont(smallFont);
	    FontMetrics metrics2 = getFontMetrics(g2d.getFont());

	    int symbolWidth = metrics.stringWidth(str);
	    String sId = Integer.toString(getShownOrbital().getIndex());
	    g2d.drawString(sId, xResult + symbolWidth, y + 5);

	    g2d.setFont(cur);
	    // " = value" is placed after the epsilon width (measured with the normal font) plus the
	    // index width (measured with the small font). Measuring both with one font would overlap
	    // or gap the text.
	    g2d.drawString(" = " + getShownOrbital().getValue(), xResult + symbolWidth + metrics2.stringWidth(sId), y);
	}

	// displaying message
	g2d.setFont(new Font(FONT_TEXT_INFORMATIONS_FAMILY, FONT_TEXT_INFORMATIONS_STYLE,
		StructureView.FONT_TEXT_INFORMATIONS_DEFAULT_SIZE));
	if (structure instanceof StructureLocalized) {
	    StructureLocalized localized = (StructureLocalized) structure;
	    g2d.setColor(MOLECULE_TEXT_INFORMATIONS_COLOR);

	    switch (localized.getError()) {
	    case 1:
		// number of pi electrons differs from the delocalized structure
		g2d.setFont(fontText);
		int nbElecPiDelocalized = 0;
		nbElecPiDelocalized = structure.getMesomeryParent().getDelocalizedStructure().getSumOfPiElec();

		// The message carries only the size of the difference, and the key gives the direction.
		// Delocalized 6 and this structure 4 gives 2 with "kelecerror1"; 4 and 6 gives 2 with
		// "kelecerror2".
		Object[] args = {Math.abs(nbElecPiDelocalized - structure.getSumOfPiElec())};
		if (nbElecPiDelocalized > structure.getSumOfPiElec()) {
		    mess = "kelecerror1";
		} else {
		    mess = "kelecerror2";
		}
		// Message lines sit 24, 36 and 48 px below yResult, one VERTICAL_SPACE_BETWEEN_TEXT_LINES
		// apart, and these offsets do not scale with zoom.
		g2d.drawString(bundle.getString("kelecerror"), xResult, yResult + 24);
		g2d.drawString(bundle.getString("kelecerrorb"), xResult, yResult + 36);
		g2d.drawString(MessageFormat.format(bundle.getString(mess), args), xResult, yResult + 48);

		break;
	    case 2:
		// names the identical structure
		g2d.setFont(fontText);
		g2d.drawString(bundle.getString("kelecerror4"), xResult, yResult + 24);
		g2d.drawString(bundle.getString("kelecerror4b") + MesomeryView.PSI + localized.getIdenticalStruct().getName(),
			xResult, yResult + 36);
		break;
	    case 3:
		mess = bundle.getString("tooMuchSingleElec");
		g2d.setFont(fontText);
		g2d.drawString(bundle.getString("kelecerror"), xResult, yResult + 24);
		g2d.drawString(bundle.getString("kelecerrorb"), xResult, yResult + 36);
		g2d.drawString(mess, xResult, yResult + 48);
		break;
	    // Any other error value draws no message.
	    default:
		break;
	    }
	}

    }

    /**
     * Sets the bond mode : left mouse pressed creates a new structure except when a point is on a current molecule's structure (only joining the structure)
     *
     * @param isBondMode the isBondMode to set
     */
    public void setBondMode(boolean isBondMode) {
	this.isBondMode = isBondMode;
    }

    /**
     * Sets the couple mode : left mouse pressed creates a new couple and shows it
     *
     * @param isCoupleMode the isCoupleMode to set
     */
    public void setCoupleMode(boolean isCoupleMode) {
	this.isCoupleMode = isCoupleMode;
    }

    /**
     * sets the last considered point in the process of moving the mouse during btn left pressed
     *
     * @param pCurrent the moving point
     */
    public void setCurrentPoint(Point2D pCurrent) {
	this.pCurrent = pCurrent;
    }

    /**
     * Change the isDisplayHxHxy mode into the current StructureView
     *
     * @param displayInfos true if the user wants to see hx and hxy
     */
    public void setDisplayHxHxy(boolean displayInfos) {
	isDisplayHxHxy = displayInfos;
    }

    /**
     * Change the charges displaying mode into the current StructureView
     *
     * @param displayCharges
     */
    public void setDisplayCharges(boolean displayCharges) {
	isDisplayCharges = displayCharges;
    }

    /**
     * Change the orbital num label into the current StructureView
     *
     * @param displayNum
     */
    public void setDisplayNum(boolean displayNum) {
	isDisplayNum = displayNum;
    }

    /**
     * sets the first point in the process of moving the mouse during btn left pressed for drawing bond or couple or move something without drawing anything
     *
     * @param pBegin the initial point
     */
    public void setFromPoint(Point2D pBegin) {
	this.pBegin = pBegin;
    }

    /**
     * Change the orbital shown
     *
     * @param shown the EnergyOrb or null if no orbital to be shown
     */
    public void setShownOrbital(EnergyOrb shown) {
	// Null hides all orbitals, their labels and the energy text.
	this.orbShown = shown;
    }

    /**
     * @param zoom the zoom to set
     */
    public void setZoom(double zoom) {
	this.zoom = zoom;
    }

}
