package util.xyz;

import dalsavo.Atom;
import dalsavo.Structure;

import java.io.PrintWriter;
import java.util.Locale;

import util.geometry.Geometry;

/**
 * Writes a structure in the XYZ layout read by Readxyz: the number of atoms, the structure name,
 * then the atoms.
 */
public class Writexyz {
	public Writexyz(Structure structure, PrintWriter pw) {
		pw.println(structure.countAtoms());
		pw.println(structure.getName());
		writeAtoms(structure, pw);
	}

	/**
	 * Writes one line "symbol x y z" per atom, in angstroms: the coordinates are divided back by the
	 * Geometry scale, and the symbol is the element's (an N2 atom is written "N").
	 */
	public static void writeAtoms(Structure structure, PrintWriter pw) {
		double scale = new Geometry().getScale();
		for (Atom atom : structure.getAtoms()) {
			pw.println(String.format(Locale.US, "%-2s %12.6f %12.6f %12.6f", atom.getElement(),
					atom.getX() / scale, atom.getY() / scale, atom.getZ() / scale));
		}
	}
}
