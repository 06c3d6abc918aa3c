package util;

/**
 * Copies of arrays.
 */
public class Cloning {

	public static double[] arrayCopy(double[] array) {
		return array.clone();
	}

	/**
	 * Deep copy: every row is copied.
	 */
	public static double[][] arrayCopy(double[][] array) {
		double[][] copy = new double[array.length][];
		for (int i = 0; i < array.length; i++) {
			copy[i] = array[i].clone();
		}
		return copy;
	}
}
