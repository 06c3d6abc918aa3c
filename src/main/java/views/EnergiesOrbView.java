/*
 * Draws a diagram of a structure's orbital energies and lets the user pick one. Each paint draws a
 * horizontal scale line per integer beta and builds an EnergyControl for every orbital at the
 * height of its beta. It then pushes overlapping controls apart sideways and draws each one as a
 * bar with red arrows for its pi electrons. Hovering shows an orbital's HTML as a tooltip, and
 * clicking selects it and passes it to the StructureView; both use the controls from the last
 * paint. Molecule events clear the shown orbital.
 */
package views;

import dalsavo.EnergyOrb;
import dalsavo.IMoleculeListener;
import dalsavo.MoleculeEvent;
import dalsavo.MonoExcitation;
import dalsavo.Structure;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.QuadCurve2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import util.io.DalsavoIO;
import util.languages.LanguageManager;

public class EnergiesOrbView
 extends JPanel
 implements IMoleculeListener,
 MouseListener,
 MouseMotionListener
{
	/**
	 * One orbital's bar on the diagram; it holds the bar's centre point and reads the enclosing
	 * view's selection and drag state when drawn.
	 */
	public class EnergyControl
	{
		/**
		 * @uml.property  name="ARROW_STROKE"
		 */
		public static final float ARROW_STROKE = 1.9f;
		public static final int VMARGIN_ARROW = 2;
		public static final int VDECALAGE_ARROW = 0;
		public static final float DEFAULT_STROKE = 0;
		public static final double HEIGHT = 15;
		public static final float LINE_STROKE = 1.52f;
		public static final double WIDTH = 13.0;
		/**
		 * @uml.property  name="cOLOR_ARROW"
		 */
		public final Color COLOR_ARROW = Color.RED;
		/**
		 * @uml.property  name="cOLOR_EXCITATION"
		 */
		public final Color COLOR_EXCITATION = Color.ORANGE;
		/**
		 * @uml.property  name="cOLOR_LINE"
		 */
		public final Color COLOR_LINE = Color.BLACK;
		/**
		 * @uml.property  name="cOLOR_SELECT"
		 */
		public final Color COLOR_SELECT = new Color(83, 251, 234);
		/**
		 * @uml.property  name="eOrb"
		 * @uml.associationEnd  
		 */
		protected EnergyOrb eOrb;

		/**
		 * @uml.property  name="p"
		 */
		protected Point2D p;
		/**
		 * @uml.property  name="selected"
		 */
		protected boolean selected;

		public EnergyControl(EnergyOrb eOrb, Point2D p)
		{
			this.eOrb = eOrb;
			this.p = p;
			this.selected = false;
		}

		/**
		 * Teste si le point passé en paramètre appartient au cercle
		 * de détection de l'orbitale.
		 */
		public boolean contains(Point2D p)
		{
			return getCircle(p).contains(p);
		}

		/**
		 * Cercle de détection, 2* plus gros que les traits.
		 */
		public Ellipse2D getCircle(Point2D p)
		{
			// A 26 by 30 pixel ellipse centred on the control's point, so clicks near the 13-pixel
			// bar still hit it.
			return new Ellipse2D.Double(this.p.getX() - WIDTH, this.p.getY() - HEIGHT, WIDTH * 2, HEIGHT * 2);
		}

		/**
		 * Dessine l'objet dans <code>g2d</code>
		 */
		public void draw(Graphics2D g2d)
		{
			g2d.setStroke(new BasicStroke(DEFAULT_STROKE));
			// Selection is read from the view's eOSelected, not from the selected field.
			if (eOSelected == eOrb) {
				g2d.setColor(COLOR_SELECT);
				g2d.fill(getCircle(p));
			}

			g2d.setStroke(new BasicStroke(LINE_STROKE));
			g2d.setColor(COLOR_LINE);
			g2d.draw(new Line2D.Double(p.getX() - WIDTH / 2, p.getY(), p.getX() + WIDTH / 2, p.getY()));
			g2d.setStroke(new BasicStroke(ARROW_STROKE));
			g2d.setColor(COLOR_ARROW);
			// One pi electron draws a left arrow a quarter width from the centre, and two add a
			// right arrow. Each arrow spans 15/2 - 2 = 5.5 pixels above and below the line.
			if (eOrb.getNbElecPi() > 0)
			{
				g2d.draw(new Line2D.Double(p.getX() - WIDTH / 4, p.getY() - HEIGHT / 2 + VMARGIN_ARROW - VDECALAGE_ARROW, p.getX() - WIDTH / 4, p.getY() + HEIGHT / 2 - VMARGIN_ARROW - VDECALAGE_ARROW));
			}
			if (eOrb.getNbElecPi() == 2)
			{
				g2d.draw(new Line2D.Double(p.getX() + WIDTH / 4, p.getY() - HEIGHT / 2 + VMARGIN_ARROW + VDECALAGE_ARROW, p.getX() + WIDTH / 4, p.getY() + HEIGHT / 2 - VMARGIN_ARROW + VDECALAGE_ARROW));
			}
			// The curve runs from pointFrom to the last dragged point, with its control point at
			// 70 percent of the start x and 90 percent of the end y.
			if (drawingExcitation && pointFrom != null) {
				g2d.setStroke(new BasicStroke(ARROW_STROKE));
				g2d.setColor(COLOR_EXCITATION);
				Point pointTo = currentPointDragged;
				QuadCurve2D q = new QuadCurve2D.Float();
				Double x1 = pointFrom.getX();
				Double y1 = pointFrom.getY();
				Double x2 = pointTo.getX();
				Double y2 = pointTo.getY();
				Double ctrlx = x1 * 0.7;
				Double ctrly = y2 * 0.9;
				q.setCurve(x1, y1, ctrlx, ctrly, x2, y2);
				g2d.draw(q);
			}
			// Stroke is reset so later drawing with this Graphics2D does not keep the arrow width.
			g2d.setStroke(new BasicStroke(DEFAULT_STROKE));
		}

		public EnergyOrb getEOrb()
		{
			return eOrb;
		}

		/**
		 * @uml.property  name="p"
		 */
		public Point2D getPoint()
		{
			return p;
		}

		public boolean intersects(EnergyControl eC) {
			// Overlap test on 13 by 15 boxes around each point, smaller than the click ellipse;
			// paint uses it to spread the bars apart.
			return (new Rectangle2D.Double(this.p.getX() - WIDTH / 2, this.p.getY() - HEIGHT / 2, WIDTH, HEIGHT).intersects(new Rectangle2D.Double(eC.p.getX() - WIDTH / 2, eC.p.getY() - HEIGHT / 2, WIDTH, HEIGHT)));
		}

		/**
		 * @uml.property  name="p"
		 */
		public void setLocation(Point2D p)
		{
			this.p = p;
		}

	}

	public static final boolean ACTIVE_EXCITATION = false;
	public static final int DEFAULT_BETA_MAX = 5;
	/**
	 * @uml.property  name="dRAW_ARROW_HEAD_PART1"
	 */
	// seulement un des deux pour rajouter une pointe de fleche
	private static final boolean DRAW_ARROW_HEAD_PART1 = false;
	/**
	 * @uml.property  name="dRAW_ARROW_HEAD_PART2"
	 */
	private static final boolean DRAW_ARROW_HEAD_PART2 = false;

	public static final int MAX_ITER_ORGANIZE_GRAPH = 1000;
	public static final int X_MARGIN = 15;
	public static final int Y_MARGIN = 10;
	/**
	 * Shared by all instances: set from the size of the first panel painted and kept afterwards;
	 * paint scales against it.
	 */
	public static Dimension optimal_size = null;
	/**
	 * @uml.property  name="betaMax"
	 */
	private double betaMax;
	/**
	 * @uml.property  name="currentPointDragged"
	 */
	private Point currentPointDragged;
	/**
	 * @uml.property  name="drawingExcitation"
	 */
	private boolean drawingExcitation = false;
	/**
	 * @uml.property  name="energyControls"
	 */
	private EnergyControl[] energyControls;

	/**
	 * @uml.property  name="eO"
	 * @uml.associationEnd  
	 */
	// objet de controle
	EnergyOrb eO;
	/**
	 * @uml.property  name="eOSelected"
	 * @uml.associationEnd  
	 */
	private EnergyOrb eOSelected;
	/**
	 * @uml.property  name="excitation"
	 * @uml.associationEnd  
	 */
	private MonoExcitation excitation = null;

	/**
	 * Start of an excitation curve; draw only traces it while drawingExcitation is set.
	 */
	Point2D pointFrom = null;
	/**
	 * @uml.property  name="structure"
	 * @uml.associationEnd  
	 */
	private Structure structure;
	/**
	 * @uml.property  name="structureView"
	 * @uml.associationEnd  
	 */
	private StructureView structureView;

	public EnergiesOrbView(Structure structure, StructureView structureView)
	{
		this.structure = structure;
		this.structureView = structureView;
		// Empty until the first paint, so mouse events before then find no orbitals.
		energyControls = new EnergyControl[0];
		addMouseListener(this);
		addMouseMotionListener(this);
		// Registered here and removed in erase, which must be called to detach this view from the
		// structure.
		this.structure.addMoleculeListener(this);
		currentPointDragged = new Point();
	}

	/**
	 * Stop les listeners
	 */
	public void erase()
	{
		removeMouseListener(this);
		removeMouseMotionListener(this);
		this.structure.removeMoleculeListener(this);
	}

	/**
	 * @uml.property  name="energyControls"
	 */
	public EnergyControl[] getEnergyControls()
	{
		return energyControls;
	}

	/**
	 * @see  javax.swing.JComponent#getInsets()
	 */
	public Insets getInsets()
	{
		return new Insets(4, 4, 4, 4);
	}

	public void moleculeChanged(MoleculeEvent e)
	{
		// A change may alter the orbitals, so the shown one is cleared and the diagram is rebuilt
		// on repaint.
		structureView.setShownOrbital(null);
		repaint();
	}

	public void moleculeDeleted(MoleculeEvent e)
	{
		structureView.setShownOrbital(null);
		repaint();
	}

	public void mouseClicked(MouseEvent e)
	{
		Point2D p = e.getPoint();
		setToolTipText(null);
		setEOrbSelected(null);
		// The orbital shown before the click is remembered, so clicking it again turns it off.
		// Clicking another orbital shows that one, and clicking empty space leaves none shown.
		EnergyOrb sav = structureView.getShownOrbital();
		structureView.setShownOrbital(null);

		EnergyControl ec;
		for (EnergyControl energyControl : getEnergyControls()) {
			ec = energyControl;
			if (ec.contains(p)) {
				if (sav == ec.getEOrb()) {
					setEOrbSelected(null);
					structureView.setShownOrbital(null);
				}
				else {
					setEOrbSelected(ec.getEOrb());
					structureView.setShownOrbital(ec.getEOrb());
				}
				// Stops at the first hit; if controls still overlap after layout, the earlier one
				// in the array wins.
				break;
			}
		}
		repaint();
		structureView.repaint();
	}

	public void mouseDragged(MouseEvent e)
	{

	}

	public void mouseEntered(MouseEvent e)
	{
		mouseMoved(e);
	}

	public void mouseExited(MouseEvent e)
	{

	}

	public void mouseMoved(MouseEvent e)
	{
		Point2D p = e.getPoint();
		setToolTipText(null);

		EnergyControl ec;
		for (EnergyControl energyControl : getEnergyControls()) {
			ec = energyControl;
			if (ec.contains(p)) {
				LanguageManager.getInstance().getResource("SkelMouseController");
				// The tooltip shows the first control under the pointer.
				setToolTipText("<html><p style=\"font-family: 'Arial';font-size: 10;\">" + ec.getEOrb().toHtml() + "</p></html>");
				break;
			}
		}
	}

	public void mousePressed(MouseEvent e)
	{
		DalsavoIO.PrintIf("Excitation BEGIN\n");
		if (drawingExcitation) // le drag or drop et déjà en cours.
		{
			return;
		}
		if (excitation != null) // il y a déjà une excitation en cours.
		{
			return;
		}
		setToolTipText(null);
	}

	public void mouseReleased(MouseEvent e)
	{
		DalsavoIO.PrintIf("Excitation END\n");
		// Release does nothing unless an excitation is in progress; otherwise it clears the drag
		// state.
		if (excitation == null)
			return;

		//deactive drawing
		drawingExcitation = false;
		pointFrom = null;

		excitation = null;
	}

	public synchronized void paint(Graphics g)
	{
		super.paint(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.BLACK);
		g2d.setFont(new Font("Helvetica", Font.PLAIN, 12));
		double yScale = 0, height = 0;
		int i, j;
		int max = DEFAULT_BETA_MAX;
		// The first paint fixes the reference size.
		if (optimal_size == null) {
			optimal_size = getSize();
		}
		// When the panel is no taller than the reference, the full height minus margins maps to
		// beta -5..5. When it is taller, the reference scale is kept and more beta lines are
		// added: a reference of 220 and a panel of 420 give height 200, yScale 20 pixels per beta
		// and max = 400 * 5 / 200 = 10 lines each way.
		if (getHeight() <= optimal_size.getHeight()) {
			height = getHeight() - 2 * Y_MARGIN;
		}
		else {
			height = optimal_size.getHeight() - 2 * Y_MARGIN;
			max = (int) ((getHeight() - 2 * Y_MARGIN) * (DEFAULT_BETA_MAX / height));
		}
		// Pixels per beta unit; with height 200 this is 20.
		yScale = height / (2 * DEFAULT_BETA_MAX);
		double y0 = getHeight() / 2;
		double x0 = getWidth() / 2;
		g2d.drawLine((int) x0, Y_MARGIN, (int) x0, getHeight() - Y_MARGIN);
		for (i = -max; i <= max; i++)
		{
			// The line for i sits at y0 - i*yScale and is labelled -i, matching an orbital of beta
			// -i placed at y0 + beta*yScale, so higher beta values sit lower on screen.
			g2d.drawString(Integer.toString(-i), 0, (int) (y0 - i * yScale));
			g2d.drawLine(X_MARGIN, (int) (y0 - i * yScale), getWidth() - X_MARGIN, (int) (y0 - i * yScale));
		}
		EnergyOrb[] eOrbs = structure.getEnergiesOrb();
		if (eOrbs == null)
			return;
		// Controls are rebuilt on each paint, which discards earlier positions; the mouse handlers
		// read this array.
		energyControls = new EnergyControl[eOrbs.length];
		for (i = 0; i < eOrbs.length; i++)
		{
			EnergyOrb eO = eOrbs[i];
			double y = y0 + eOrbs[i].getValue().getBeta() * yScale;
			double x = x0;
			energyControls[i] = new EnergyControl(eO, new Point2D.Double(x, y));
		}
		//systeme pour eviter d'avoir des energies orb qui soient superposé.
		boolean ok = false;
		// Capped at MAX_ITER_ORGANIZE_GRAPH passes, so bars that never separate are drawn where
		// the last pass left them.
		int iter = 0;
		while (!ok) {
			ok = true;
			if (iter == MAX_ITER_ORGANIZE_GRAPH)
				break;
			iter++;
			for (i = 0; i < energyControls.length; i++) {
				for (j = 0; j < energyControls.length; j++) {
					// For each overlapping pair, i moves right and j moves left by 1.5 widths
					// (19.5 pixels). Two orbitals of equal beta at x0 end up 39 pixels apart after
					// the first pair, so the reversed pair no longer overlaps. Bars are never
					// moved back toward x0, so one bar may shift several times in one paint.
					if ((energyControls[i].intersects(energyControls[j])) & i != j) {
						double x = energyControls[i].getPoint().getX();
						double y = energyControls[i].getPoint().getY();
						x += EnergyControl.WIDTH * 1.5;
						energyControls[i].setLocation(new Point2D.Double(x, y));
						x = energyControls[j].getPoint().getX();
						y = energyControls[j].getPoint().getY();
						x -= EnergyControl.WIDTH * 1.5;
						energyControls[j].setLocation(new Point2D.Double(x, y));
						ok = false;
					}
				}
			}
		}
		//dessine les barres
		for (i = 0; i < energyControls.length; i++)
		{
			// Drawn only after layout has settled or hit the pass limit.
			energyControls[i].draw(g2d);
		}
	}

	/**
	 * @uml.property  name="eOSelected"
	 */
	public void setEOrbSelected(EnergyOrb eOSelected)
	{
		// Only sets the field; callers repaint afterwards.
		this.eOSelected = eOSelected;
	}

}
