/*
 * Enumerates atom kinds. Each constant has a drawing radius, a development form with HTML markup,
 * and a border and fill colour. Every constant uses radius 12 and the same colour for border and
 * fill, except H, which has radius 8, a black border and a white fill.
 */
package views;

import java.awt.Color;

public enum AtomColor {

	B(12, "-B R<sub>2</sub>", new Color(255, 181, 181), new Color(255, 181, 181)), C(12, "=C R<sub>2</sub>", new Color(
			0x90, 0x90, 0x90), new Color(0x90, 0x90, 0x90)), Cl(12, "-Cl", new Color(31, 240, 31), new Color(31, 240, 31)), F(
			12, "-F", new Color(144, 224, 80), new Color(144, 224, 80)), H(8, "-H", new Color(0, 0, 0), Color.WHITE), ME(
			12, "-Me", new Color(230, 230, 0), new Color(230, 230, 0)), N1(12, "=N R", new Color(48, 80, 248), new Color(
			48, 80, 248)), N2(12, "-N R<sub>2</sub>", new Color(48, 80, 248), new Color(48, 80, 248)), O1(12, "=O",
			new Color(255, 13, 13), new Color(255, 13, 13)), O2(12, "-O R", new Color(255, 13, 13), new Color(255, 13,
			13)), P1(12, "=P R", new Color(255, 128, 0), new Color(255, 128, 0)), P2(12, "-P R<sub>2</sub>", new Color(
			255, 128, 0), new Color(255, 128, 0)), S1(12, "=S", new Color(255, 255, 48), new Color(255, 255, 48)), S2(
			12, "-S R", new Color(255, 255, 48), new Color(255, 255, 48)), Si(12, "=Si R<sub>2</sub>", new Color(240,
			200, 160), new Color(240, 200, 160));

	protected Color border;
	/**
	 * Contains HTML such as <sub>, so it reads correctly only in components that render HTML.
	 */
	protected String devForm;
	protected Color fill;

	/**
	 * H alone uses 8; all other constants use 12.
	 */
	protected int radius;

	private AtomColor(int radius, String devForm, Color border, Color fill) {
		this.devForm = devForm;
		this.radius = radius;
		this.border = border;
		this.fill = fill;
	}

	public Color getBorderColor() {
		return border;
	}

	/**
	 * Get the development form of this atom.
	 * 
	 * @return
	 */
	public String getDevForm() {
		return devForm;
	}

	public Color getFillcolor() {
		return fill;
	}

	public int getRadius() {
		return radius;
	}
}
