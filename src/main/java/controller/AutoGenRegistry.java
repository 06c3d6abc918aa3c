package controller;

import dalsavo.CoupleLocal;
import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;
import dalsavo.Exceptions.HulisException;
import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureDelocalized;
import dalsavo.StructureLocalized;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.languages.LanguageManager;

import views.FrameApp;

/**
 * Automatic generation of the Lewis structures of the current skeleton (command "5"). It runs in
 * the caller's thread: ActionAutoGenStruct catches its failures, then kills it and restarts the
 * calculation itself.
 * A Lewis structure puts the π electrons of the delocalized structure in double bonds of the
 * skeleton and on the atoms: an atom in a double bond holds no other electron, any other atom
 * holds 0, 1 or 2, with at most two single electrons in all. Two single electrons are coupled as
 * a singlet, and never sit on two bonded atoms: that pair is a combination of the double bond
 * and its two zwitterions, which are generated too.
 */
public class AutoGenRegistry {

    private static AutoGenRegistry instance;

    private volatile boolean killed = false;

    private List<DalsavoAtom> atoms;
    private List<DalsavoBond> bonds;
    /** per atom (basis order): -1 in a double bond, else its number of electrons */
    private int[] elec;
    private boolean[] doubleBond;

    private StructureDelocalized deloc;
    private Mesomery mesomery;
    private Set<String> existing;

    public static AutoGenRegistry getInstance() {
        if (instance == null) {
            instance = new AutoGenRegistry();
        }
        return instance;
    }

    /**
     * Adds every Lewis structure not already in the mesomery, with the calculation stopped, then
     * calculates once.
     */
    public void start(FrameApp app) throws Exception {
        killed = false;
        mesomery = app.getCurrentMesomery();
        deloc = mesomery.getDelocalizedStructure();
        atoms = deloc.getDalsavoAtoms();
        bonds = deloc.getDalsavoBonds();
        elec = new int[atoms.size()];
        doubleBond = new boolean[bonds.size()];
        existing = new HashSet<String>();
        for (Structure s : mesomery.getAllStructures()) {
            if (s instanceof StructureLocalized) {
                existing.add(((StructureLocalized) s).getLewisKey());
            }
        }

        mesomery.stopFlyCalculate();
        place(0, deloc.getSumOfPiElec(), 0);
        mesomery.startFlyCalculate();
        if (killed) {
            return;
        }

        new SaveState(app).execute();
        app.statusBar.setTxtState(LanguageManager.getInstance().getResource("ActionsApp").getString("kgen3")); //NON-NLS
    }

    /**
     * Stops a running generation.
     */
    public void kill() {
        killed = true;
    }

    /**
     * Places the electrons left on atoms r.. (basis order), given the single electrons already
     * placed.
     */
    private void place(int r, int left, int singles) throws HulisException {
        if (killed) {
            return;
        }
        if (r == atoms.size()) {
            if (left == 0) {
                add();
            }
            return;
        }
        if (elec[r] == -1) {
            place(r + 1, left, singles);
            return;
        }
        // at most two electrons left per remaining atom
        if (left > 2 * (atoms.size() - r)) {
            return;
        }
        for (int k = 0; k <= 2 && k <= left; k++) {
            if (k == 1 && singles == 2) {
                continue;
            }
            elec[r] = k;
            place(r + 1, left - k, k == 1 ? singles + 1 : singles);
        }
        elec[r] = 0;
        // double bond with a later atom that is still free
        if (left >= 2) {
            for (int b = 0; b < bonds.size(); b++) {
                int other = partner(bonds.get(b), r);
                if (other > r && elec[other] == 0) {
                    doubleBond[b] = true;
                    elec[r] = -1;
                    elec[other] = -1;
                    place(r + 1, left - 2, singles);
                    elec[other] = 0;
                    elec[r] = 0;
                    doubleBond[b] = false;
                }
            }
        }
    }

    /**
     * Index of the other end of bond b if atom r is one end, else -1.
     */
    private int partner(DalsavoBond b, int r) {
        if (b.getAtom1() == atoms.get(r)) {
            return atoms.indexOf(b.getAtom2());
        }
        if (b.getAtom2() == atoms.get(r)) {
            return atoms.indexOf(b.getAtom1());
        }
        return -1;
    }

    private void add() throws HulisException {
        StructureLocalized s = new StructureLocalized(deloc, 2);
        DalsavoAtom single = null;
        CoupleLocal couple = null;
        for (int r = 0; r < atoms.size(); r++) {
            if (elec[r] > 0) {
                DalsavoAtom a = (DalsavoAtom) s.getAtomBySeqNum(atoms.get(r).getSeqNum());
                a.setNbRadR(elec[r]);
                if (elec[r] == 1) {
                    if (single == null) {
                        single = a;
                    } else if (s.getBond(single, a) != null) {
                        return;
                    } else {
                        couple = new CoupleLocal(single, a);
                    }
                }
            }
        }
        for (int b = 0; b < bonds.size(); b++) {
            if (doubleBond[b]) {
                DalsavoBond bond = (DalsavoBond) s.getBond(s.getAtomBySeqNum(((DalsavoAtom) bonds.get(b).getAtom1()).getSeqNum()),
                        s.getAtomBySeqNum(((DalsavoAtom) bonds.get(b).getAtom2()).getSeqNum()));
                bond.setBondType(2);
            }
        }
        if (couple != null) {
            s.setCouple(couple);
        }
        if (existing.add(s.getLewisKey())) {
            mesomery.addLocalizedStruct(s);
        }
    }
}
