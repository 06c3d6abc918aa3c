package controller;

import dalsavo.Atom;
import dalsavo.Exceptions.HulisException;
import dalsavo.Molecule;

/**
 * Replaces an atom of a molecule by an atom of another type, at the same place and with the same
 * bonds. The command runs in the constructor.
 */
public class ReplaceAtom {

    /**
     * @throws HulisException when the new type takes fewer neighbours than the old atom has
     *                        (hydrogens not counted); the molecule is then left unchanged
     */
    public ReplaceAtom(Molecule molecule, Atom oldAtom, Atom newAtom) throws HulisException {
        molecule.replaceAtom(oldAtom, newAtom);
    }
}
