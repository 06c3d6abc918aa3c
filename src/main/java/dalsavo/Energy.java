/*
 * Holds an energy as two doubles, a coefficient of alpha and one of beta. It offers in-place
 * arithmetic (add, sub, mult, set), a conjugate that negates beta, and ordering that only accepts
 * equal alpha parts. It also prints the value with the Greek symbols. Each instance carries its
 * own DecimalFormat, and the static format method changes the pattern on a copy so the caller's
 * instance keeps its own.
 */
package dalsavo;

import java.text.DecimalFormat;

public class Energy implements Comparable, Cloneable {

	private double alpha;
	private double beta;

	public static final String BETA = "\u03B2";
	public static final String ALPHA = "\u03B1";

	/**
	 * Per-instance pattern that the copy constructor and clone do not carry over, so copies always
	 * start with "#.##", which prints 1.5 as "1.5" and 2.0 as "2".
	 */
	DecimalFormat sFormat = new DecimalFormat("#.##");

	public static String format(Energy e, String format) {
		Energy b = new Energy(e);
		b.setDecimalFormat(format);
		return b.toString();
	}

	// CONSTRUCTEUR
	public Energy(double alpha, double beta) {
		this.alpha = alpha;
		this.beta = beta;
	}

	public Energy(Energy e) {

		this.alpha = e.getAlpha();
		this.beta = e.getBeta();

	}

	// MANIPULATION
	public void add(double alpha, double beta) {
		this.alpha = this.alpha + alpha;
		this.beta = this.beta + beta;
	}

	public void add(Energy e) {
		this.alpha = this.alpha + e.getAlpha();
		this.beta = this.beta + e.getBeta();
	}

	// PRESENTATION
	public String alphaToString() {

		return sFormat.format(this.alpha) + Energy.ALPHA;
	}

	public String betaToString() {

		return sFormat.format(this.beta) + Energy.BETA;
	}

	public Object clone() {
		try {
			super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return new Energy(this);
	}

	/**
	 * Orders by beta alone and throws ClassCastException when the alphas differ; through
	 * Double.compare, beta -1 against 2 gives a negative result, and -0.0 sorts before 0.0.
	 */
	@Override
	public int compareTo(Object o) {
		Energy e = (Energy) o;
		if (this.alpha != e.alpha) {
			throw new ClassCastException(
					"alpha must be identic for the both compared energies");
		}
		return Double.compare(this.beta, e.beta);
	}

	public Energy conjugation() {
		return new Energy(this.alpha, -this.beta);
	}

	/**
	 * Throws ClassCastException for null or any non-Energy argument rather than returning false;
	 * otherwise both fields are compared with ==.
	 */
	@Override
	public boolean equals(Object o) {

		if (!(o instanceof Energy)) {
			throw new ClassCastException();
		}
		Energy e = (Energy) o;

		if ((this.alpha == e.getAlpha()) && (this.beta == e.getBeta())) {
			return true;
		} else {
			return false;
		}

	}

	// ACCESSEURS
	public double getAlpha() {
		return this.alpha;
	}

	public double getBeta() {
		return this.beta;
	}

	@Override
	public int hashCode() {
		// Built from the same two fields that equals compares; adding 0.0 turns -0.0, which equals
		// takes for 0.0, into 0.0.
		return ("" + (this.alpha + 0.0) + "alpha" + (this.beta + 0.0) + "beta")
				.hashCode();
	}

	/** Energies with the same alpha: true when this beta is strictly lower than the beta of e */
	public boolean isGreaterThan(Energy e) throws Exception {

		if (e.getAlpha() != this.getAlpha()) {
			throw new Exception("alpha must be identical to compare energies");
		}

		if (-this.beta > -e.getBeta()) {
			return true;
		} else {
			return false;
		}
	}

	public void mult(double n) {
		this.alpha = this.alpha * n;
		this.beta = this.beta * n;
	}

	public void set(double alpha, double beta) {
		this.alpha = alpha;
		this.beta = beta;
	}

	public void setDecimalFormat(String format) {
		this.sFormat = new DecimalFormat(format);
	}

	public void sub(double alpha, double beta) {
		this.alpha -= alpha;
		this.beta -= beta;
	}

	public void sub(Energy e) {
		this.alpha -= e.getAlpha();
		this.beta -= e.getBeta();
	}

	/**
	 * Builds text such as "2α - 1.5β": an alpha of 1 or -1 prints as the bare symbol, a zero part
	 * is left out, and the beta sign becomes a spaced operator only when an alpha part comes
	 * before it. With alpha 0 and beta -2 the result is "-2β", and both parts zero give "0".
	 */
	@Override
	public String toString() {
		double alpha = this.alpha;
		double beta = this.beta;
		String resultat = "";
		if ((alpha == 0) && (beta == 0)) {
			return "0";
		}

		// DETERMINATION DE LA PARTIE ALPHA
		if (alpha == 1.0) {
			resultat = Energy.ALPHA;
		} else if (alpha == -1.0) {
			resultat = "-" + Energy.ALPHA;
		} else if (alpha != 0) {
			resultat = this.sFormat.format(alpha) + Energy.ALPHA;
		}

		// DETERMINATION DE LA PARTIE BETA
		if (beta == -1.0) {
			if (alpha == 0) {
				resultat = resultat + "-" + Energy.BETA;
			} else {
				resultat = resultat + " - " + Energy.BETA;
			}
		} else if (beta < 0) {
			if (alpha == 0) {
				resultat = resultat + this.sFormat.format(beta) + Energy.BETA;
			} else {
				// The magnitude is formatted here because the minus sign is already written as the
				// operator.
				resultat = resultat + " - " + this.sFormat.format(-beta)
						+ Energy.BETA;
			}
		} else if (beta == 1.0) {
			if (alpha != 0) {
				resultat = resultat + " + " + Energy.BETA;
			} else {
				resultat = resultat + Energy.BETA;
			}
		} else if (beta > 0) {
			if (alpha != 0) {
				resultat = resultat + " + " + this.sFormat.format(beta)
						+ Energy.BETA;
			} else {
				resultat = resultat + this.sFormat.format(beta) + Energy.BETA;
			}
		}
		return resultat;
	}
}
