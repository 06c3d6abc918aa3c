package util.xyz;

import dalsavo.Atom;
import dalsavo.PeriodicTable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import util.geometry.Geometry;

/**
 * Reads a molecule in the XYZ layout: the number of atoms, a comment line, then one line
 * "symbol x y z" per atom, in angstroms. The atoms go into a Geometry, which scales them.
 */
public class Readxyz {
	private Geometry geometry = new Geometry();

	public Readxyz(File file) throws Exception {
		read(new FileReader(file));
	}

	/** @param text the XYZ content itself (e.g. pasted from the clipboard) */
	public Readxyz(String text) throws Exception {
		read(new StringReader(text));
	}

	private void read(Reader r) throws IOException {
		BufferedReader in = new BufferedReader(r);
		try {
			// A first line that is not a count (e.g. a Gaussian input) throws NumberFormatException.
			int n = Integer.parseInt(in.readLine().trim());
			in.readLine(); // comment
			for (int i = 0; i < n; i++) {
				String line = in.readLine();
				if (line == null)
					throw new IOException("XYZ: " + n + " atoms announced, " + i + " found");
				geometry.add(readAtom(line));
			}
		} finally {
			in.close();
		}
	}

	/**
	 * @param line "symbol x y z", e.g. "C 0.0 1.39 0.0" ("c" or "CL" are read as "C", "Cl")
	 * @return a plain atom whose sigle is the element symbol, at (x, y, z) in angstroms
	 */
	public static Atom readAtom(String line) {
		String[] t = line.trim().split("\\s+");
		String symbol = t[0].substring(0, 1).toUpperCase() + t[0].substring(1).toLowerCase();
		Atom atom = new Atom(null, PeriodicTable.Element.valueOf(symbol), symbol, symbol, 0, 0);
		atom.setX(Double.parseDouble(t[1]));
		atom.setY(Double.parseDouble(t[2]));
		atom.setZ(Double.parseDouble(t[3]));
		return atom;
	}

	/** @return the atoms read, numbered from 1, coordinates multiplied by the Geometry scale */
	public Geometry getGeometry() {
		return geometry;
	}
}
