package util;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import util.io.DalsavoIO;

/**
 * Project 1 function on a base
 *
 */
public class Projection {
	private Matrix Overlap;
	private Matrix OverlapWithStot;
    private double[] coeffs = null;
    private double[] weights = null;
	
	/**
	 * Solves S.c = b for the coefficients, reading only column 0 of the solution. The arrays are
	 * sized by S's column count. The constructor throws if S has a complex or near-zero
	 * eigenvalue.
	 */
	public Projection(Matrix overlap, Matrix overlapWithStot) throws Exception {
    	this.Overlap = overlap;
    	this.OverlapWithStot = overlapWithStot;
    	int size = this.Overlap.getColumnDimension();
    	coeffs = new double[size];
        weights = new double[size];
    	solve();
        computeWeights();
	}
	/**
	 * check that all eigenvalues of matrix S are real and not nearly zero.
	 * if one is complex, throws an exception "Une valeur propre de S est imaginaire!".
	 *
	 * @throws Exception
	 */
	private void checkS() throws Exception {
		EigenvalueDecomposition DiagonalisationOverlap = new EigenvalueDecomposition(
				this.Overlap);
		double[] valeursPropresSRe = DiagonalisationOverlap
				.getRealEigenvalues();
		final double[] valeursPropresSIm = DiagonalisationOverlap
				.getImagEigenvalues();
		final int size = valeursPropresSRe.length;
		for (int i = 0; i < size; i++) {
			DalsavoIO.PrintIf(i + "eme valp = " + valeursPropresSRe[i]);
		}
		for (int i = 0; i < size; i++) {
			if (valeursPropresSIm[i] != 0) {
				throw new Exception("Une valeur propre de S est imaginaire!");
			}
			// The test is on the absolute value, so a negative eigenvalue larger than 1E-5 in
			// magnitude is accepted.
			if (Math.abs(valeursPropresSRe[i]) <= 1E-5) {
				throw new Exception("Une valeur propre de S est presque nulle!");
			}
		}
	}

    /**
     * norm of this function
     */
    private double computeNorm() {
        double norm = 0;
        int size = weights.length;
        for (int i = 0; i < size; i++) {
            norm += weights[i];
        }
        return norm;
    }

    /**
     * compute weights from all coefficients and overlap matrix
     */
    private void computeWeights() {
        // Weight i is c_i times the sum over j of S_ij.c_j, and the weights sum to c^T.S.c. With S
        // = identity and c = (0.6, 0.8), the weights are 0.36 and 0.64 and the norm is 1.
        int size = this.getCoeffs().length;
        for (int iphi1 = 0; iphi1 < size; iphi1++) {
            double weight = 0;
            for (int iphi2 = 0; iphi2 < size; iphi2++) {
                weight += getCoeffs()[iphi2] * Overlap.get(iphi1, iphi2);
            }
            weight *= getCoeffs()[iphi1];
            weights[iphi1] = weight;
        }
        this.computeNorm();
    }

    /**
     * getters of coefficients
     * @return coeffs
     */
    public double[] getCoeffs() {
        return coeffs;
    }

    /**
     * return the norm of this function
     * @return norm
     */
    public double getNorm() {
        return this.computeNorm();
    }

    /**
     * getters of normalized amplitude
     * @return normalized amplitude
     */
    public double[] getNormalizedWeights() {
        // getWeights() returns a copy, so dividing in place leaves the stored weights and the
        // recomputed norm unchanged. A zero norm yields infinities or NaN.
        double[] tab = this.getWeights();
        int size = tab.length;
        for (int i= 0; i < size; i++)
            tab[i] /= this.getNorm();
        return tab;
    }

    /**
     * getters of weights
     * @return weights
     */
    public double[] getWeights() {
        return weights.clone();
    }

    /**
     * transform all values to NaN
     */
    public void setError() {
        int size = coeffs.length;
        for (int i = 0 ; i < size; i++) {
            coeffs[i] = Double.NaN;
            weights[i] = Double.NaN;
        }
    }

	private void solve() throws Exception {
		try {
			checkS();
		} catch (Exception e) {
			DalsavoIO.PrintIf("Problem for solving the linear system");
            // Values are set to NaN before rethrowing, so the constructor fails and no
            // coefficients are computed.
            this.setError();
			e.printStackTrace();
			throw e;
		}

		// Jama solves a square system by LU and throws if S is singular.
		Matrix solution = this.Overlap.solve(this.OverlapWithStot);
		int size = coeffs.length;
        for (int i=0; i < size;i++)
        {
            coeffs[i] = solution.get(i, 0);
        }
	}

}
