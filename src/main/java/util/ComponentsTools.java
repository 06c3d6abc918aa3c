package util;

import java.awt.Component;
import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Screen positions of components, for the tutorial robots.
 */
public class ComponentsTools {

	/**
	 * @return the screen point at the centre of the shown component
	 */
	public static Point2D getCenter(Component component) {
		Point p = component.getLocationOnScreen();
		return new Point2D.Double(p.getX() + component.getWidth() / 2.0, p.getY() + component.getHeight() / 2.0);
	}
}
