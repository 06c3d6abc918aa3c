package util;

import javax.swing.JSlider;

/**
 * A JSlider on doubles. The integer positions of the JSlider are the double values times
 * 10^precision, so with precision 2 the value -2.35 sits at -235 (label-table keys use the same
 * units).
 */
@SuppressWarnings("serial")
public class DoubleJSlider extends JSlider {

	private int precision = 0;

	public DoubleJSlider(String name, int orientation, double min, double max) {
		super(orientation, (int) Math.round(min), (int) Math.round(max), (int) Math.round(min));
		setName(name);
	}

	private double scale() {
		return Math.pow(10., precision);
	}

	private int toInt(double value) {
		return (int) Math.round(value * scale());
	}

	/**
	 * Keeps the double range and value, stored with the new number of decimals.
	 */
	public void setPrecision(int precision) {
		double min = getMinimum() / scale();
		double max = getMaximum() / scale();
		double value = getDoubleValue();
		this.precision = precision;
		getModel().setRangeProperties(toInt(value), getExtent(), toInt(min), toInt(max), getValueIsAdjusting());
	}

	public double getDoubleValue() {
		return getValue() / scale();
	}

	public void setDoubleValue(double value) {
		setValue(toInt(value));
	}

	public void setDoubleMinimum(double min) {
		setMinimum(toInt(min));
	}

	public void setDoubleMaximum(double max) {
		setMaximum(toInt(max));
	}

	public void setDoubleMajorTickSpacing(double spacing) {
		setMajorTickSpacing(toInt(spacing));
	}
}
