package util.gaussian;

import dalsavo.Energy;
import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureDelocalized;

import java.io.PrintWriter;
import java.util.Locale;

import util.xyz.Writexyz;

/**
 * Writes the delocalized structure of a mesomery as a Gaussian input read back by ReadGaussian:
 * route line, blank, title, blank, charge and multiplicity, cartesian coordinates, blank. The
 * charge is the π charge (-nbElecCharge); the multiplicity is 1 for an even number of π electrons
 * and 2 for an odd one.
 */
public class WriteGaussian {
	public WriteGaussian(Mesomery mesomery, PrintWriter pw) {
		StructureDelocalized s = mesomery.getDelocalizedStructure();
		pw.println("# HF/6-31G(d)");
		pw.println();
		writeTitle(mesomery, pw);
		pw.println();
		pw.println(-s.getNbElecCharge() + " " + (s.getSumOfPiElec() % 2 + 1));
		Writexyz.writeAtoms(s, pw);
		pw.println();
	}

	/** The title: the name and energy of the delocalized structure. */
	protected void writeTitle(Mesomery mesomery, PrintWriter pw) {
		pw.println(energyLine(mesomery.getDelocalizedStructure()));
	}

	/** @return e.g. "psi tot : E = 6.0000 alpha + 8.0000 beta" */
	protected static String energyLine(Structure s) {
		Energy e = s.getTotalEnergy();
		return String.format(Locale.US, "psi %s : E = %.4f alpha + %.4f beta", s.getName(), e.getAlpha(),
				e.getBeta());
	}
}
