package controller;

import dalsavo.Atom;
import dalsavo.Exceptions.HulisException;
import dalsavo.Mesomery;
import dalsavo.PeriodicTable;
import dalsavo.Structure;
import dalsavo.StructureDelocalized;
import dalsavo.StructureLocalized;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;

import util.geometry.Geometry;
import util.xyz.Readxyz;

import views.FrameApp;

/**
 * Loads the molecule of an XYZ file (or text) into the delocalized structure of the current
 * mesomery.
 */
public class ReadXYZCommand {

    FrameApp app;
    Readxyz reader;

    public ReadXYZCommand(FrameApp app, Readxyz reader) {
        this.app = app;
        this.reader = reader;
    }

    public void execute() throws HulisException {
        // The XYZ layout carries no charge: the molecule is read as neutral.
        load(app, reader.getGeometry(), 0);
    }

    /**
     * Erases the Lewis structures and replaces the content of the delocalized structure with the
     * atoms of the geometry: bonds from the covalent radii, heavy atoms as Hückel atoms of the entry
     * given by Geometry.atomToEntry (numbered in the order read), hydrogens as plain atoms. The view
     * plane is the (x, y) plane of the geometry, shifted so that the molecule starts one scale unit
     * from the top-left corner; z is kept. The Hückel results are recomputed once, at the end, and
     * the state is saved.
     * @param nbElecCharge number of extra π electrons (minus the charge of the molecule)
     */
    static void load(FrameApp app, Geometry geometry, int nbElecCharge) throws HulisException {
        geometry.generateConnectivity();
        double xMin = Double.MAX_VALUE, yMin = Double.MAX_VALUE;
        for (Atom p : geometry.getAtoms()) {
            xMin = Math.min(xMin, p.getX());
            yMin = Math.min(yMin, p.getY());
        }
        double dx = geometry.getScale() - xMin, dy = geometry.getScale() - yMin;
        // The new atoms, by number in the geometry (an element with no entry throws here, before
        // anything is erased).
        HashMap<Integer, Atom> atoms = new HashMap<Integer, Atom>();
        for (Atom p : geometry.getAtoms()) {
            Atom atom = PeriodicTable.getNewAtom(Geometry.atomToEntry(p));
            atom.setLocation(new Point2D.Double(p.getX() + dx, p.getY() + dy));
            atom.setZ(p.getZ());
            atoms.put(p.getSuperSymbol(), atom);
        }

        Mesomery mesomery = app.getCurrentMesomery();
        AutoGenRegistry.getInstance().kill();
        for (Structure s : new ArrayList<Structure>(mesomery.getAllStructures())) {
            if (s instanceof StructureLocalized) {
                mesomery.remove(s);
            }
        }

        StructureDelocalized s = mesomery.getDelocalizedStructure();
        s.setEnabledNotify(false);
        try {
            for (Atom atom : new ArrayList<Atom>(s.getAtoms())) {
                s.removeAtom(atom);
            }
            for (Atom p : geometry.getAtoms()) {
                s.addAtom(atoms.get(p.getSuperSymbol()));
            }
            // Each bond is recorded on both atoms; it is added once, from its lower-numbered end.
            for (Atom p : geometry.getAtoms()) {
                for (int other : p.getConnect()) {
                    if (other > p.getSuperSymbol()) {
                        s.addBond(atoms.get(p.getSuperSymbol()), atoms.get(other));
                    }
                }
            }
            s.setNbElecCharge(nbElecCharge);
        } finally {
            s.setEnabledNotify(true);
            s.notifyChanged();
        }
        new SaveState(app).execute();
    }
}
