package util;

/**
 * Basic static maths
 */
public class MMaths {
    /**
     * static method to round doubles
     * @param n double value to round
     * @param precision decimals to keep
     * @return rounded value
     */
    public static double round(double n, int precision) {
        // Ties go upward: 1.25 at precision 1 gives 1.3, and -1.25 gives -1.2.
        double p = Math.pow(10,precision);
        return Math.floor(n*p+0.5)/p;
    }
}
