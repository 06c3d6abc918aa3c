package util.test;

import dalsavo.IMethod;
import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.io.PrintWriter;
import java.util.Locale;

import util.gaussian.WriteGaussian;

/**
 * Writes a ".test" file: the Gaussian input of WriteGaussian whose title also records the results
 * to compare with, one line per Lewis structure with its energy and its weight for each method,
 * e.g. "psi 1 : E = 6.0000 alpha + 6.0000 beta ; HLCI = 0.5000".
 */
public class WriteGaussianTest extends WriteGaussian {
	public WriteGaussianTest(Mesomery mesomery, PrintWriter pw) {
		super(mesomery, pw);
	}

	@Override
	protected void writeTitle(Mesomery mesomery, PrintWriter pw) {
		super.writeTitle(mesomery, pw);
		for (Structure s : mesomery.getAllStructures()) {
			if (s instanceof StructureLocalized) {
				String line = energyLine(s);
				for (IMethod m : mesomery.getMethods())
					line += String.format(Locale.US, " ; %s = %.4f", m.getName(),
							((StructureLocalized) s).getWeight(m.getName()));
				pw.println(line);
			}
		}
	}
}
