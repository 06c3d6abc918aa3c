package util.test;

import java.io.File;

import util.gaussian.ReadGaussian;

/**
 * Reads a ".test" file (see WriteGaussianTest): a Gaussian input whose title lines hold the
 * recorded results; the molecule is read as from any Gaussian input and the title is skipped.
 */
public class ReadGaussianTest extends ReadGaussian {
	public ReadGaussianTest(File file) throws Exception {
		super(file);
	}
}
