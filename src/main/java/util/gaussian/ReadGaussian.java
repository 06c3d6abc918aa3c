package util.gaussian;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import util.geometry.Geometry;
import util.xyz.Readxyz;

/**
 * Reads a Gaussian input with cartesian coordinates: optional "%" lines, the route line(s)
 * starting with "#", a blank line, the title, a blank line, the charge and multiplicity line, then
 * one line "symbol x y z" per atom (angstroms) up to a blank line or the end.
 */
public class ReadGaussian {
	private Geometry geometry = new Geometry();
	private int charge;

	public ReadGaussian(File file) throws Exception {
		read(new FileReader(file));
	}

	/** @param text the Gaussian input itself (e.g. pasted from the clipboard) */
	public ReadGaussian(String text) throws Exception {
		read(new StringReader(text));
	}

	private void read(Reader r) throws IOException {
		BufferedReader in = new BufferedReader(r);
		try {
			// Link 0 lines come before the route; a text with no route line ends in a
			// NullPointerException, as an empty one does.
			String line = in.readLine();
			while (!line.trim().startsWith("#"))
				line = in.readLine();
			skipSection(in); // rest of the route
			skipSection(in); // title
			// The multiplicity follows from the π electrons and is not kept.
			charge = Integer.parseInt(in.readLine().trim().split("\\s+")[0]);
			while ((line = in.readLine()) != null && line.trim().length() > 0)
				geometry.add(Readxyz.readAtom(line));
		} finally {
			in.close();
		}
	}

	/** Reads up to the next blank line (or the end) included. */
	private static void skipSection(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null && line.trim().length() > 0)
			;
	}

	/** @return the atoms read, numbered from 1, coordinates multiplied by the Geometry scale */
	public Geometry getGeometry() {
		return geometry;
	}

	/** @return the total charge of the molecule */
	public int getCharge() {
		return charge;
	}
}
