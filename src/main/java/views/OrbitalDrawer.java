/*
 * Draws one orbital coefficient of an atom as two circles, a back one offset up and right and a
 * front one centred on the atom, all scaled by the owning StructureView's zoom. The radius grows
 * with the coefficient's absolute value, and its sign decides which of the two circles is filled
 * red. draw paints the back circle when order is 1 and the front circle otherwise, getForm and
 * isContained use the same circles for hit testing, and writeInfos prints the coefficient next to
 * the atom.
 */
package views;

import dalsavo.EnergyOrb;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import util.MMaths;

public class OrbitalDrawer {

	/**
	 * Base length in pixels per unit of coefficient, multiplied by zoom and SCALE_ORB in
	 * getRadius.
	 */
	public static final double	ProjXInfoOrb		= 12.0;

	public static final double	ProjYInfoOrb		= 12.0;


	private EnergyOrb.Orbital					orb;

	public final int						SCALE_ORB			= 4;

	/**
	 * Offsets in model units added to the atom's coordinates before zooming; the back circle sits
	 * 4 right and 8 up, and the front circle sits on the atom.
	 */
	public final int						SPACE_X_BACK_CIRCLE	= 4;

	public final int						SPACE_X_FORE_CIRCLE	= 0;

	public final int						SPACE_Y_BACK_CIRCLE	= -8;

	public final int						SPACE_Y_FORE_CIRCLE	= 0;

	private final StructureView	structureView;

	protected OrbitalDrawer(StructureView s, EnergyOrb.Orbital orb) {
		this.structureView = s;
		this.orb = orb;
	}

	/**
	 * Draws at 70% opacity; min caps the alpha at 1, the limit AlphaComposite accepts.
	 */
	public void activeTransparency(Graphics2D g2d) {
		float transparency = 0.7f;
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math
				.min(transparency, 1f)));
	}

	/**
	 * Negative coefficient: red-filled translucent back circle, or a white translucent front
	 * circle with an opaque red outline. Positive: white back circle with a red outline, or a red
	 * translucent front circle with an opaque outline. A zero coefficient draws nothing. The
	 * composite is always left opaque at the end.
	 */
	protected void draw(int order, Graphics2D g2d) {
		double radius;
		g2d.setStroke(new BasicStroke(1));
		radius = getRadius();
		if (orb.getCoeff() < 0d) {

			if (order == 1) {
				activeTransparency(g2d);
				g2d.setColor(Color.red);
				g2d.fill(getBackCircle(radius));
				g2d.draw(getBackCircle(radius));
			} else {
				activeTransparency(g2d);
				g2d.setColor(Color.white);
				g2d.fill(getForeCircle(radius));
				stopTransparency(g2d);
				g2d.setColor(Color.red);
				g2d.draw(getForeCircle(radius));
			}
		} else if (orb.getCoeff() > 0d) {
			if (order == 1) {
				activeTransparency(g2d);
				g2d.setColor(Color.white);
				g2d.fill(getBackCircle(radius));
				g2d.setColor(Color.red);
				g2d.draw(getBackCircle(radius));
			} else {
				activeTransparency(g2d);
				
				g2d.setColor(Color.red);
				g2d.fill(getForeCircle(radius));
				stopTransparency(g2d);
				g2d.draw(getForeCircle(radius));

			}

		}

		stopTransparency(g2d);

	}

	/**
	 * The centre is ((x+4)*zoom, (y-8)*zoom); the ellipse's bounding box starts one radius up and
	 * left of it and is 2*radius wide.
	 */
	public Shape getBackCircle(double radius) {
		
		return new Ellipse2D.Double((orb.getDalsavoAtom().getX()
				+ SPACE_X_BACK_CIRCLE) * (structureView.getZoom()) - radius,
				(orb.getDalsavoAtom().getY() + SPACE_Y_BACK_CIRCLE) *(structureView.getZoom()) - radius,
				2 * radius, 2 * radius);
	}

	public Shape getForeCircle(double radius) {
			
		return new Ellipse2D.Double((orb.getDalsavoAtom().getX() + SPACE_X_FORE_CIRCLE)* (structureView.getZoom()) - radius,
				(orb.getDalsavoAtom().getY() + SPACE_Y_FORE_CIRCLE) * (structureView.getZoom()) - radius,
				2 * radius, 2 * radius);
	}

	/**
	 * Joins both circles into one path, so a point inside either circle counts as inside.
	 */
	protected Shape getForm() {

		GeneralPath path = new GeneralPath();
		double radius = getRadius();
		path.append(getBackCircle(radius), false);
		path.append(getForeCircle(radius), false);

		return path;
	}

	/**
	 * Example: zoom 0.8 and coefficient -0.5 give |0.8*12*-0.5*4| = 19.2 pixels.
	 */
	public double getRadius() {
		return Math.abs((structureView.getZoom() * ProjXInfoOrb)
				* orb.getCoeff() * SCALE_ORB);
	}

	/**
	 * p is in model coordinates and is zoomed here, so it can be compared with the circles, which
	 * are already in screen coordinates.
	 */
	public boolean isContained(Point2D p) {
		return getForm().contains(new Point2D.Double((p.getX()) * (structureView.getZoom()),(p.getY()) * (structureView.getZoom())));
	}

	public void stopTransparency(Graphics2D g2d) {
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
	}

	/**
	 * Skips coefficients that round to 0 at two decimals, so near-zero values get no label.
	 */
	public void writeInfos(Graphics2D g2d) {
		if (MMaths.round(orb.getCoeff(),2)==0d) return;
		
		// Text offset from the atom along both axes: zoom times the radius AtomColor gives for the
		// atom's sigle, times |coefficient| times SCALE_ORB.
		double projInfo = (structureView.getZoom() * AtomColor.valueOf
		(orb.getDalsavoAtom().getSigle()).getRadius() * Math.abs(orb.getCoeff()) * SCALE_ORB );
		double xTemp;
		double yTemp;
		String txtInfo;

		// The font size is 14 times (zoom mod 5), cast to int; zoom 0.8 gives 11.2, so 11 points.
		Font fontI = new Font("Helvetica", Font.PLAIN, (int) (14 * (structureView.getZoom()% 5)));
		g2d.setFont(fontI);
		g2d.setColor(Color.red);
		xTemp = (orb.getDalsavoAtom().getX()) * (structureView.getZoom()) + projInfo;
		yTemp = (orb.getDalsavoAtom().getY()) * (structureView.getZoom()) + projInfo;
		txtInfo = new StringBuilder("C").append(orb.getDalsavoAtom().getSeqNum()).append("=").append(FrameApp.form.format(orb.getCoeff())).toString();
				g2d.drawString(txtInfo, (int)xTemp, (int)yTemp);
	}
}
