/*
 * A shape to be outlined with a given color and stroke width, painted on request by draw.
 */
package views;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class Selection {
	Shape shape;

	Color color;

	float stroke;

	public Shape getShape() {
		return shape;
	}

	public Selection(Shape shape, Color color, float stroke) {
		this.shape = shape;
		this.color = color;
		this.stroke = stroke;
	}

	/**
	 * Called instead of the Shape constructor when the argument's static type is Rectangle2D; the
	 * stored fields are the same.
	 */
	public Selection(Rectangle2D shape, Color color, float stroke) {
		this.shape = shape;
		this.color = color;
		this.stroke = stroke;
	}

	/**
	 * Leaves the color and stroke set on g2d.
	 */
	public void draw(Graphics2D g2d) {
		g2d.setColor(color);
		g2d.setStroke(new BasicStroke(stroke));
		g2d.draw(shape);
	}
}
