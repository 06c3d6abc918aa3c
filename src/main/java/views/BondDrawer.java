package views;

import dalsavo.Bond;
import dalsavo.DalsavoBond;
import dalsavo.StructureDelocalized;
import dalsavo.StructureLocalized;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Classe repr?sentant un bond Les bonds sont repr?sent?s par des lignes
 */
public class BondDrawer
{
	public static final Color BOND_COLOR = Color.LIGHT_GRAY;
	public static final Color BOND_TEXT_HXY_COLOR = Color.BLACK;
	public static final Color BOND_TEXT_BOND_ORDER_COLOR = new Color(0, 128, 0);
	
	public static final float BOND_LINE_STROKE = 3;
	public static final int BOND_MOUSE_SENSIBILITY = 10;
	public static final int SIZE_INFOS = 14;
	
	Bond bond;
	/**
	 * The form is built once in the constructor and used for hit testing. line1 and line2 change
	 * only when getForm runs.
	 */
	Shape form; // L?ensemble d?objets
	Line2D line1; // Le premier trait
	Line2D line2; // Le deuxi?me trait s?il y en a un
	private final StructureView structureView;
	
	/**
	 * Le constructeur du bond.
	 *
	 * @param structureView
	 *            : la vue de la structure
	 * @param bond
	 *            : le bond associ?
	 */
	protected BondDrawer(StructureView structureView, Bond bond)
	{
		super();
		this.structureView = structureView;
		this.bond = bond;
		// getForm also assigns line1 and line2. Without this call, draw would find both null and
		// paint nothing.
		form = getForm();
	}
	
	/**
	 * La m?thode draw va permettre de dessiner les liaisons sous forme de traits
	 * simples, doubles et pointill?s
	 *
	 * @param g2d
	 *            l'?l?ment Java Graphics2D qui va permettre le dessin en lui-m?me
	 */
	protected void draw(Graphics2D g2d)
	{
		float bondLineStroke = BOND_LINE_STROKE * (float) structureView.getZoom();
		// The dash pattern is 3.5 on and 3.0 off and is not scaled by zoom.
		float style[] = new float[]
		{
			3.5f, 3.0f
		};

		if (line1 != null)
		{
			g2d.setColor(BOND_COLOR);
			g2d.setStroke(new BasicStroke(bondLineStroke));
			g2d.draw(line1);
		}

		if (line2 != null)
		{
			// The second line is dashed for a delocalized structure and solid otherwise.
			if (bond.getMoleculeContainer() instanceof StructureDelocalized)
			{
				g2d.setStroke(new BasicStroke(bondLineStroke, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, style, 0));
			} else
			{
				g2d.setStroke(new BasicStroke(bondLineStroke));
			}
			g2d.draw(line2);
		}
	}

	/**
	 * La m?thode getForm permet de calculer les traits simples, doubles et
	 * pointill?s L?ensemble est r?uni dans un chemin (variable path)
	 *
	 * @return le chemin path contenant l?ensemble des traits
	 */
	protected Shape getForm()
	{
		double dX = bond.getAtom2().getX() - bond.getAtom1().getX(); // (x2-x1)
		double dY = bond.getAtom2().getY() - bond.getAtom1().getY(); // (y2-y1)
		double hyp = Math.sqrt(dX * dX + dY * dY); // hypot?nuse
		// Bond types other than 1 and 2 keep 1.0 here. getForm then assigns no line for them, so
		// the path stays empty and the lines keep their previous values.
		double ecartCentreAtome = 1.0;

		if (bond instanceof DalsavoBond)
		{
			switch (((DalsavoBond) bond).getBondType())
			{
				case 1:
					if (bond.getMoleculeContainer() instanceof StructureDelocalized)
					{
						ecartCentreAtome = 4 * structureView.getZoom();
					} else
					{
						// Each line sits 4*zoom from the axis, so the two lines are 8*zoom apart.
						ecartCentreAtome = 4 * structureView.getZoom();
					}
					break;

				case 2:
				{
					ecartCentreAtome = 4 * structureView.getZoom();
				}
				break;
			}
		}

		double projX = 0;
		double projY = 0; // initialiser les proj X et Y

		// Calcul et ?criture de la premi?re ligne side X et Y
		if (hyp != 0)
		{
			// With cos(pi/2) about 0 and sin(pi/2) equal to 1, this is the unit normal scaled by
			// the gap. For atoms (0,0) and (10,0) at zoom 1, it gives projX ≈ 0 and projY = -4;
			// the second line gets +4.
			projX = ecartCentreAtome * ((dX / hyp * Math.cos(Math.PI / 2) + dY / hyp * Math.sin(Math.PI / 2)));
			projY = ecartCentreAtome * ((dY / hyp * Math.cos(Math.PI / 2) - dX / hyp * Math.sin(Math.PI / 2)));
		}
		// Endpoints are truncated to whole pixels.
		Point2D p1Start = new Point2D.Double((int) ((bond.getAtom1().getX() * structureView.getZoom()) + projX),
				(int) ((bond.getAtom1().getY() * structureView.getZoom()) + projY));
		Point2D p1End = new Point2D.Double((int) ((bond.getAtom2().getX() * structureView.getZoom()) + projX),
				(int) ((bond.getAtom2().getY() * structureView.getZoom()) + projY));

		// Calcul et ?criture de la deuxi?me ligne
		if (hyp != 0)
		{
			projX = ecartCentreAtome * ((dX / hyp * Math.cos(Math.PI / 2) - dY / hyp * Math.sin(Math.PI / 2)));
			projY = ecartCentreAtome * ((dY / hyp * Math.cos(Math.PI / 2) + dX / hyp * Math.sin(Math.PI / 2)));
		}
		Point2D p2Start = new Point2D.Double((int) (bond.getAtom1().getX() * structureView.getZoom() + projX),
				(int) (bond.getAtom1().getY() * structureView.getZoom() + projY));
		Point2D p2End = new Point2D.Double((int) (bond.getAtom2().getX() * structureView.getZoom() + projX),
				(int) (bond.getAtom2().getY() * structureView.getZoom() + projY));

		// Cr?ation du chemin (toutes les lignes enregistr?es dans "form"
		GeneralPath path = new GeneralPath();

		// Selon la liaison trouv?e, tracer une ou deux lignes s?par?es d?une marge de
		// ecartCentreAtome
		if (bond instanceof DalsavoBond)
		{
			switch (((DalsavoBond) bond).getBondType())
			{
				case 1:
					// A localized single bond is one line on the axis. A delocalized one gets two
					// offset lines, the second drawn dashed by draw.
					if (bond.getMoleculeContainer() instanceof StructureLocalized)
					{
						line1 = new Line2D.Double(bond.getAtom1().getX() * structureView.getZoom(),
								bond.getAtom1().getY() * structureView.getZoom(), bond.getAtom2().getX() * structureView.getZoom(),
								bond.getAtom2().getY() * structureView.getZoom());
						path.append(line1, false);
						line2 = null;
					} else
					{ // d?localis?
						line1 = new Line2D.Double(p1Start, p1End);
						path.append(line1, false);

						line2 = new Line2D.Double(p2Start, p2End);
						path.append(line2, false);
					}
					break;

				case 2:
					line1 = new Line2D.Double(p1Start, p1End);
					path.append(line1, false);

					line2 = new Line2D.Double(p2Start, p2End);
					path.append(line2, false);
					break;
			}
		} else
		{
			line1 = new Line2D.Double(bond.getAtom1().getX() * structureView.getZoom(),
					bond.getAtom1().getY() * structureView.getZoom(), bond.getAtom2().getX() * structureView.getZoom(),
					bond.getAtom2().getY() * structureView.getZoom());
			path.append(line1, false);
			line2 = null;
		}

		// Fermer le path, non obligatoire
		path.closePath();
		return path;
	}

	/**
	 * La m?thode getLine1 permet de retourner la premi?re ligne
	 *
	 * @return le premier trait
	 */
	protected Line2D getLine1()
	{
		return line1;
	}

	/**
	 * La m?thode getLine2 permet de retourner la deuxi?me ligne
	 *
	 * @return le deuxi?me trait
	 */
	protected Line2D getLine2()
	{
		return line2;
	}

	/**
	 * La m?thode isContained permet de savoir si le point p est proche de la
	 * liaison
	 *
	 * @param p
	 *            : le point ? tester
	 * @return true si le point est contenu dans la forme
	 */
	public boolean isContained(Point2D p)
	{
		// Si le point est null, retourner false
		if (p == null)
		{
			return false;
		}

		// On calcule le coin sup?rieur gauche du rectangle qui entourera le point
		double bondSensibility = BOND_MOUSE_SENSIBILITY * structureView.getZoom();
		double xr = p.getX() * structureView.getZoom() - (bondSensibility / 2);
		double yr = p.getY() * structureView.getZoom() - (bondSensibility / 2);
		// Cr?er un rectangle
		Rectangle2D r = new Rectangle2D.Double(xr, yr, bondSensibility, bondSensibility);
		// Trouver si l?une des formes g?om?triques contenues dans form intersecte le
		// rectangle, en prenant en compte le zoom.

		return form.intersects(r);
	}

	/**
	 * La m?thode writeInfos permet d??crire les informations concernant la liaison
	 * entre atomes (si activ?)
	 *
	 * @param g2d
	 *            l'?l?ment Java Graphics2D qui va permettre l?inscription
	 */
	public void writeInfos(Graphics2D g2d)
	{
		double zoom = structureView.getZoom();
		double x = 0.0;
		double y = 0.0;
		String txtHxy = "";
		String txtCharge = "";

		// On choisit les param?tres de la fonte utilis?e. Ici, elle est proportionnelle
		// au zoom.
		Font fontI = new Font("Helvetica", Font.PLAIN, (int) (SIZE_INFOS * zoom));
		g2d.setFont(fontI);

		// De mani?re similaire ? celle utilis?e pour les atomes, on d?finit la position
		// des Strings
		// Le d?calage ici permet de positionner le texte l?g?rement au-dessus de la
		// liaison
		// Pour trouver la position moyenne des bonds, le point est positionn? ? mi-chemin
		// entre les atomes
		// ((X1+X2)/2, (Y1+Y2)/2)

		// On calcule les projections du point initial de l?inscription
		double bondLineStroke = BOND_LINE_STROKE * structureView.getZoom();

		DalsavoBond bond2 = null;
		
		// On v?rifie qu?on a bien un DalsavoBond
		if (bond instanceof DalsavoBond)
		{
			bond2 = (DalsavoBond) bond;
			// The text starts at the bond midpoint, moved right and up by the stroke width. Atoms
			// at x 10 and 30 at zoom 1 give x = 20 + 3 = 23. Bonds that are not DalsavoBond write
			// nothing.
			x = ((bond.getAtom1().getX() + bond.getAtom2().getX()) / 2) * structureView.getZoom() + bondLineStroke;
			y = ((bond.getAtom1().getY() + bond.getAtom2().getY()) / 2) * structureView.getZoom() - bondLineStroke;

			// On n?affiche hxy que si l?option est choisie
			if (structureView.isDisplayHxHxy())
			{
				g2d.setColor(BOND_TEXT_HXY_COLOR);
				txtHxy = "hXY=" + bond2.getHxy();
			}
			g2d.drawString(txtHxy, (int) x, (int) y);

			if (structureView.isDisplayCharges())
			{
				g2d.setColor(BOND_TEXT_BOND_ORDER_COLOR);
				txtCharge = "I=" + FrameApp.form.format(bond2.getBondOrder());
			}

			FontMetrics metrics = structureView.getFontMetrics(g2d.getFont());
			// The charge text starts one space after the hXY text. The space is still added when
			// hXY is hidden.
			x += metrics.stringWidth("" + txtHxy + " ");
			g2d.drawString(txtCharge, (int) x, (int) y);
		}
	}
}
