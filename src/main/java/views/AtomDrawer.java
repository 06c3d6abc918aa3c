package views;

import dalsavo.Atom;
import dalsavo.DalsavoAtom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Cette classe a pour r?le de permettre le dessin d'un atome (cercle plein et
 * contour et application de la couleur d?finie dans l'enum AtomColor
 */
public class AtomDrawer
{
	/**
	 * Text and marker colours used by draw and writeInfos; the charge-value text is written in the
	 * current colour, which is the charge sign colour set just before it.
	 */
	public static final Color ATOM_TEXT_NUM_COLOR = Color.MAGENTA;
	public static final Color ATOM_TEXT_HX_COLOR = Color.BLACK;
	public static final Color ATOM_TEXT_CHARGE_COLOR = new Color(0, 128, 0);
	public static final Color ATOM_NEGATIVE_CHARGE_COLOR = Color.RED;
	public static final Color ATOM_POSITIVE_CHARGE_COLOR = Color.BLUE;
	public static final Color ATOM_RADICAL_R_COLOR = Color.BLACK;

	/**
	 * Constants named Proj* are fractions of the atom's radius; draw and writeInfos multiply them
	 * by both zoom and that radius. RADR_RADIUS, DIAMETRE_CHARGE and SpaceCercleCharge are pixel
	 * sizes scaled by zoom only.
	 */
	public static final int DEFAULT_ATOM_RADIUS = 12;
	public static final double DIAMETRE_CHARGE = 12.0;
	public static final double DistXCercleValCharge = 7.0;
	public static final int H_ATOM_RADIUS = 8;
	public static final double ProjXCercleCharge = 2.08;
	public static final double ProjXradR = -1.5;
	public static final double ProjXValCharge = 1.3;
	static final double ProjYCercleCharge = -1.2;
	public static final double ProjYradR = -0.4;
	public static final double ProjYValCharge = -0.4;
	static final double RADR_RADIUS = 3.0;
	public static final int SIZE_INFOS = 14;
	public static final double SpaceCercleCharge = 3.0;

	protected Atom atom;
	protected double ProjAtomXInfo = 1.3;
	protected double ProjAtomYInfo = 1.2;
	private final StructureView structureView;

	/**
	 * Le constructeur initialise l?atome.
	 * 
	 * @param structureView
	 *            : la vue de la structure
	 * @param atom
	 *            : l'atome ? dessiner
	 */
	protected AtomDrawer(StructureView structureView, Atom atom)
	{
		super();
		this.structureView = structureView;
		this.atom = atom;
	}

	/**
	 * La m?thode draw va permettre de dessiner l?atome et de colorier
	 * 
	 * @param g2d
	 *            l'?l?ment Java Graphics2D qui va permettre le dessin en lui-m?me
	 */
	protected void draw(Graphics2D g2d)
	{
		// valeurs courantes mises ? l'?chelle du zoom
		double projYradR = ProjYradR * structureView.getZoom() * AtomColor.valueOf(atom.getSigle()).getRadius();
		// The dots sit left of the centre by 1.5 radii, and 0.4 radii above or below it.
		double projXradR = ProjXradR * structureView.getZoom() * AtomColor.valueOf(atom.getSigle()).getRadius();
		double radR_RADIUS = RADR_RADIUS * structureView.getZoom();
		double projXValCharge = ProjXValCharge * structureView.getZoom()
				* AtomColor.valueOf(atom.getSigle()).getRadius();
		double projYValCharge = ProjYValCharge * structureView.getZoom()
				* AtomColor.valueOf(atom.getSigle()).getRadius();
		double projXCercleCharge = ProjXCercleCharge * structureView.getZoom()
				* AtomColor.valueOf(atom.getSigle()).getRadius();
		double projYCercleCharge = ProjYCercleCharge * structureView.getZoom()
				* AtomColor.valueOf(atom.getSigle()).getRadius();
		double diametreCharge = DIAMETRE_CHARGE * structureView.getZoom();
		double spaceCercleCharge = SpaceCercleCharge * structureView.getZoom();
		double distXCercleValCharge = DistXCercleValCharge;

		// dessin du contour et du rond
		g2d.setStroke(new BasicStroke(1));
		g2d.setColor(AtomColor.valueOf(atom.getSigle()).getBorderColor());
		g2d.draw(getForm());
		g2d.setColor(AtomColor.valueOf(atom.getSigle()).getFillcolor());
		g2d.fill(getForm());

		// dessin des charges
		int charge = atom.getCharge();
		// The digit count drives the horizontal shift below. A charge of -12 gives "12", two
		// digits, so the circle moves right by 7.0 more than for a one-digit charge.
		int absCharge = Math.abs(charge);
		String txtCharge = Integer.toString(absCharge);
		double xTemp;
		double yTemp;
		if (charge != 0) // Atome charg?
		{
			if (absCharge != 1) // Il faut positionner le cercle pour ?crire la charge
			{
				// A multi-digit value is written at projXValCharge. The circle starts further
				// right, at projXCercleCharge, and moves right per extra digit so it stays clear
				// of the number.
				xTemp = (atom.getX() * structureView.getZoom()) + projXCercleCharge
						+ (distXCercleValCharge * (txtCharge.length() - 1));
			} else // la charge est +1 ou -1, pas besoin de la noter et pas de d?calage sur l'X
			{
				// A charge of +1 or -1 shows only the circled sign, placed where a number would
				// otherwise start.
				xTemp = (atom.getX() * structureView.getZoom()) + projXValCharge;
			}
			yTemp = (atom.getY() * structureView.getZoom()) + projYCercleCharge;

			g2d.setStroke(new BasicStroke(1));
			// A plus sign is this vertical stroke plus the horizontal one drawn below it; a minus
			// has only the horizontal one. The strokes are inset by spaceCercleCharge from the
			// circle edge. At zoom 1 they run from 3 to 9 inside the 12-pixel circle.
			if (charge > 0) // atome positif
			{
				g2d.setColor(ATOM_POSITIVE_CHARGE_COLOR);
				g2d.draw(new Line2D.Double(xTemp + (diametreCharge / 2), yTemp + spaceCercleCharge,
						xTemp + (diametreCharge / 2), yTemp + diametreCharge - spaceCercleCharge)); // fait le trait
																									// vertical
			} else
			{// atome n?gatif
				g2d.setColor(ATOM_NEGATIVE_CHARGE_COLOR);
			}
			g2d.draw(new Line2D.Double(xTemp + spaceCercleCharge, yTemp + (diametreCharge / 2),
					xTemp + diametreCharge - spaceCercleCharge, yTemp + (diametreCharge / 2))); // trace une ligne
																								// horizontale
			g2d.draw(new Ellipse2D.Double(xTemp, yTemp, diametreCharge, diametreCharge)); // et le rond autour

			// ?criture du nombre de charge si diff?rent de 1
			if (absCharge != 1)
			{
				xTemp = (atom.getX() * structureView.getZoom()) + projXValCharge;
				yTemp = (atom.getY() * structureView.getZoom()) + projYValCharge;
				Font fontI = new Font("Helvetica", Font.PLAIN, (int) (SIZE_INFOS * structureView.getZoom()));
				g2d.setFont(fontI);
				// The y coordinate is the text baseline, truncated to whole pixels.
				g2d.drawString(txtCharge, (int) xTemp, (int) yTemp);
			}
		}

		// dessin des radicaux
		g2d.setColor(ATOM_RADICAL_R_COLOR);
		// Only a DalsavoAtom carries a radical count. Any count other than 1 or 2 still draws just
		// the first dot.
		if (atom instanceof DalsavoAtom)
		{
			DalsavoAtom hAt = (DalsavoAtom) atom;
			if (hAt.countRadR() > 0)
			{
				Ellipse2D.Double rad1 = new Ellipse2D.Double((atom.getX() * structureView.getZoom()) - radR_RADIUS + projXradR,
						(atom.getY() * structureView.getZoom()) - radR_RADIUS + projYradR, 2 * radR_RADIUS,
						2 * radR_RADIUS);
				g2d.fill(rad1);

				if (hAt.countRadR() == 2)
				{
					// The second dot uses the mirrored vertical offset, so the two dots stack
					// symmetrically about the centre line.
					Ellipse2D.Double rad2 = new Ellipse2D.Double(
							(atom.getX() * structureView.getZoom()) - radR_RADIUS + projXradR,
							(atom.getY() * structureView.getZoom()) - radR_RADIUS - projYradR, 2 * radR_RADIUS,
							2 * radR_RADIUS);
					g2d.fill(rad2);
				}
			}
		}
	}

	/**
	 * La m?thode getForm calcule la position de l?atome en fonction de l?origine du
	 * rep?re
	 * 
	 * @return la forme de l?atome (Ellipse2D)
	 */
	protected Shape getForm()
	{
		// AtomColor.valueOf throws IllegalArgumentException when the symbol is not one of its
		// constant names, so every drawn atom needs a symbol listed there.
		double radius = structureView.getZoom() * AtomColor.valueOf(atom.getSigle()).getRadius();
		// The ellipse is centred on the zoomed atom position. Atom (10, 20) at zoom 2 with radius
		// 12 gives a box from (-4, 16), 48 wide.
		return new Ellipse2D.Double((atom.getX() * structureView.getZoom()) - radius,
				(atom.getY() * structureView.getZoom()) - radius, 2 * radius, 2 * radius);
	}

	/**
	 * La m?thode isContained permet de savoir si le point p est contenu dans la
	 * forme de l?atome
	 * 
	 * @param p
	 *            : le point concern?.
	 * @return true si la forme contient le point p, false sinon
	 */
	public boolean isContained(Point2D p)
	{
		// p is in model coordinates and is zoomed to match the form. p must not be null here.
		return getForm().contains(new Point2D.Double(p.getX() * structureView.getZoom(), p.getY() * structureView.getZoom()));
	}

	/**
	 * La m?thode writeInfos permet d??crire les informations concernant l?atome
	 * (num?ro, symbole, hX, charge)
	 * 
	 * @param g2d
	 *            l'?l?ment Java Graphics2D qui va permettre l??criture
	 */
	public void writeInfos(Graphics2D g2d)
	{
		// On choisit les param?tres de la fonte utilis?e. Ici, elle est proportionnelle
		// au zoom.
		g2d.setStroke(new BasicStroke(1));

		// Pour avoir une dimension correcte du texte en zoom et d?zoom
		Font fontI = new Font("Helvetica", Font.PLAIN, (int) (SIZE_INFOS * structureView.getZoom()));
		g2d.setFont(fontI);

		// On calcule les projections du point initial de l?inscription
		double projXInfo = structureView.getZoom() * AtomColor.valueOf(atom.getSigle()).getRadius() * ProjAtomXInfo;
		double projYInfo = structureView.getZoom() * AtomColor.valueOf(atom.getSigle()).getRadius() * ProjAtomYInfo;

		// The text starts below and to the right of the atom, truncated to whole pixels.
		int x = (int) ((atom.getX() * structureView.getZoom()) + projXInfo);
		int y = (int) ((atom.getY() * structureView.getZoom()) + projYInfo);

		// Initialisation des variables d??criture
		String txtNum = "";
		String txtSigle = "";
		String txtHx = "";
		String txtChargeDensity = "";

		// On v?rifie qu?on a bien un DalsavoAtom
		if (atom instanceof DalsavoAtom)
		{
			DalsavoAtom hAt = (DalsavoAtom) atom; // Cast de atome en hAt pour pouvoir employer ses m?thodes
			// On remplit les strings par les bonnes valeurs
			// On affiche les num?ros si l?option est choisie OU si la num?rotation des
			// atomes n'est pas correcte.
			if (structureView.isDisplayNum() || !structureView.getStructure().areCorrectAtomsSeqNum())
			{
				// Numbers are forced on whenever the structure reports an incorrect sequence
				// numbering, whatever the display option says.
				txtNum = "" + Integer.toString(((DalsavoAtom) atom).getSeqNum()) + " ";
			}

			// On n?affiche le sigle et hX que si l?option est coch?e.
			if (structureView.isDisplayHxHxy() && (atom instanceof DalsavoAtom))
			{
				txtSigle = atom.getSigle();
				txtHx = ": hX=" + ((DalsavoAtom) atom).getHx();
			}

			if (structureView.isDisplayCharges())
			{
				if (txtHx != "")
				{
					txtChargeDensity += " ; ";
				} else
				{
					// When hX is hidden, the symbol goes into the hX segment so the density still
					// carries a label.
					txtHx += atom.getSigle() + ": ";
				}

				txtChargeDensity += "q=" + FrameApp.form.format(hAt.getDensity());
			}

			// On d?finit un objet de type FontMetrics qui contient les dimensions du
			// String ?crit
			// Cela permet d?ajouter correctement les espaces selon la longueur du texte
			FontMetrics metrics = structureView.getFontMetrics(g2d.getFont());

			// ?criture du num?ro et sigle d?abord, puis augmentation de X selon la taille
			// du texte
			g2d.setColor(ATOM_TEXT_NUM_COLOR);
			// The three segments are drawn left to right in one font. Each x advance uses the
			// width of the previous segment, so the differently coloured parts follow each other
			// without gaps.
			g2d.drawString(txtNum + txtSigle, x, y);
			x += metrics.stringWidth(txtNum + txtSigle);
			// ?criture de hX, etc.
			g2d.setColor(ATOM_TEXT_HX_COLOR);
			g2d.drawString(txtHx, x, y);
			x += metrics.stringWidth(txtHx);
			// ?criture des charges diverses
			g2d.setColor(ATOM_TEXT_CHARGE_COLOR);
			g2d.drawString(txtChargeDensity, x, y);
		}
	}
}
