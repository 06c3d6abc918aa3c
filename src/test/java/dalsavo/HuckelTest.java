/*
 * Tests Hückel results on π skeletons that are built directly on a StructureDelocalized, without
 * the editing controllers. The build helper places atoms, bonds each one to the previous one, and
 * can close the chain into a ring. The tests then check orbital levels and occupancy, charges, and
 * the molecule events. They also check refused bonds, the renumbering done by deletion, in-place
 * atom replacement, and how independent a copy is from its original.
 */
package dalsavo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import dalsavo.Exceptions.HulisException;
import dalsavo.Exceptions.NoElectronException;
import dalsavo.Exceptions.NoSOMAvailableException;
import dalsavo.PeriodicTable.Entry;

/**
 * The π skeleton and its Hückel results, built as the editing controllers build it.
 */
class HuckelTest {

	/**
	 * Tolerance in β units for energies and charges, so three decimals must agree.
	 */
	private static final double EPS = 1e-3;

	/** atoms of the given types, each bonded to the previous one (and the last to the first when ring) */
	private static List<Atom> build(StructureDelocalized s, boolean ring, Entry... entries) throws HulisException {
		List<Atom> list = new ArrayList<Atom>();
		for (int i = 0; i < entries.length; i++) {
			Atom a = PeriodicTable.getNewAtom(entries[i]);
			// x steps by 40 and y alternates between 0 and 20, so every atom gets its own point.
			a.setLocation(new Point2D.Double(40 * i, 20 * (i % 2)));
			s.addAtom(a);
			// The previous atom is read before the current one is appended, so atom i is bonded to
			// atom i−1.
			if (i > 0) s.addBond(list.get(i - 1), a);
			list.add(a);
		}
		// For four entries this adds bond 4–1 after bonds 1–2, 2–3 and 3–4.
		if (ring) s.addBond(list.get(entries.length - 1), list.get(0));
		return list;
	}

	private static double[] betas(Structure s) {
		EnergyOrb[] orbs = s.getEnergiesOrb();
		double[] x = new double[orbs.length];
		// Keeps the order of getEnergiesOrb, which the assertions expect to run from the highest β
		// coefficient down.
		for (int j = 0; j < x.length; j++) x[j] = orbs[j].getValue().getBeta();
		return x;
	}

	@Test
	void cyclobutadieneFollowsHund() throws HulisException {
		StructureDelocalized s = new StructureDelocalized();
		build(s, true, Entry.C, Entry.C, Entry.C, Entry.C);

		EnergyOrb[] orbs = s.getEnergiesOrb();
		// For the four-membered ring x = 2, 0, 0, −2. Four electrons fill the lowest level with
		// two, then put one in each of the degenerate levels.
		assertArrayEquals(new double[] { 2, 0, 0, -2 }, betas(s), EPS);
		assertEquals(2, orbs[0].getNbElecPi());
		assertEquals(1, orbs[1].getNbElecPi());
		assertEquals(1, orbs[2].getNbElecPi());
		// Total 2·2 + 1·0 + 1·0 = 4.
		assertEquals(4, s.getTotalEnergy().getBeta(), EPS);
	}

	@Test
	void heteroatomChangesEnergiesAndCharges() throws HulisException {
		StructureDelocalized s = new StructureDelocalized();
		build(s, true, Entry.N1, Entry.C, Entry.C, Entry.C, Entry.C, Entry.C);
		double[] q = s.getCharges();
		// Plain benzene gives exactly 8, so the heteroatom must raise the total.
		assertTrue(s.getTotalEnergy().getBeta() > 8 + EPS);
		assertTrue(q[0] < -0.1, "the more electronegative N carries a negative charge");

		// The toolbar reads the energy inside the event: it must already be recalculated.
		final List<Object> seen = new ArrayList<Object>();
		s.addMoleculeListener(new IMoleculeListener() {
			public void moleculeChanged(MoleculeEvent e) {
				seen.add(e);
				// Reads alpha while the event is being handled. After the charge change this is 6
				// + 1 = 7 electrons, which proves the results are recomputed before listeners run.
				seen.add(s.getTotalEnergy().getAlpha());
			}

			public void moleculeDeleted(MoleculeEvent e) {
			}
		});
		s.setNbElecCharge(1);
		MoleculeEvent e = (MoleculeEvent) seen.get(0);
		assertSame(s, e.getSource());
		assertSame("nbElecCharge", e.what());
		assertEquals(0, e.getOldValue());
		assertEquals(1, e.getNewValue());
		assertEquals(7.0, seen.get(1));
		double sum = 0;
		for (double c : s.getCharges()) sum += c;
		// One extra electron spread over the atoms makes the charges sum to −1.
		assertEquals(-1, sum, 1e-9);

		// Six π orbitals hold at most 12 electrons, so 6 + 7 = 13 finds no place, while 6 − 7
		// would leave a negative count. Both refusals keep the previous value of 1.
		assertThrows(NoSOMAvailableException.class, () -> s.setNbElecCharge(7));
		assertThrows(NoElectronException.class, () -> s.setNbElecCharge(-7));
		assertEquals(1, s.getNbElecCharge());
	}

	@Test
	void changesWhileNotifyIsOffAreCalculatedLazily() throws HulisException {
		StructureDelocalized s = new StructureDelocalized();
		List<Atom> atoms = build(s, false, Entry.C, Entry.C);
		assertEquals(2, s.getTotalEnergy().getBeta(), EPS);

		// Parameter changes made while notifications are off must still appear at the next read,
		// once they are turned back on.
		s.setEnabledNotify(false);
		((DalsavoAtom) atoms.get(0)).setHx(2.0);
		s.setEnabledNotify(true);
		// x = 1 ± √2, two electrons in the lower level
		assertEquals(2 * (1 + Math.sqrt(2)), s.getTotalEnergy().getBeta(), EPS);
	}

	@Test
	void removingAnAtomClosesTheNumberingGap() throws HulisException {
		StructureDelocalized s = new StructureDelocalized();
		List<Atom> atoms = build(s, false, Entry.C, Entry.C, Entry.C, Entry.C);
		final List<MoleculeEvent> seen = new ArrayList<MoleculeEvent>();
		s.addMoleculeListener(new IMoleculeListener() {
			public void moleculeChanged(MoleculeEvent e) {
				seen.add(e);
			}

			public void moleculeDeleted(MoleculeEvent e) {
			}
		});

		// Deleting atom 2 of the chain 1–2–3–4 removes bonds 1–2 and 2–3. That keeps only bond 3–4
		// and leaves atom 1 alone, and the old atoms 3 and 4 are renumbered 2 and 3.
		atoms.get(1).delete();

		assertEquals(3, s.countAtoms());
		assertEquals(1, s.getBonds().size());
		assertTrue(s.areCorrectAtomsSeqNum());
		assertEquals(3, s.getMaxAtomSeqNum());
		assertSame(atoms.get(2), s.getAtomBySeqNum(2));
		assertNull(atoms.get(1).getMoleculeContainer());
		assertSame(s, seen.get(0).getSource());
		// ethylene + a lone carbon
		assertEquals(2, s.getTotalEnergy().getBeta(), EPS);
		// The deleted atom no longer belongs to s, so removing it a second time is refused.
		assertThrows(HulisException.class, () -> s.removeAtom(atoms.get(1)));
	}

	@Test
	void addBondRefusesPastTheMaximumOfNeighbours() throws HulisException {
		StructureDelocalized s = new StructureDelocalized();
		List<Atom> atoms = build(s, false, Entry.C, Entry.O1);
		Atom c2 = PeriodicTable.getNewAtom(Entry.C);
		c2.setLocation(new Point2D.Double(0, 80));
		s.addAtom(c2);

		// The O1 atom is already bonded to the carbon and accepts no second neighbour, so the bond
		// count stays at 1.
		HulisException ex = assertThrows(HulisException.class, () -> s.addBond(atoms.get(1), c2));
		assertEquals("Too many bonds already.", ex.getMessage());
		assertEquals(1, s.getBonds().size());

		// hydrogens do not count against a heavy atom's maximum
		s.addBond(atoms.get(0), c2);
		// The carbon now has O1 and c2 as neighbours. The first new carbon makes a third neighbour
		// and is accepted, while the second would make a fourth and is refused.
		for (int i = 0; i < 2; i++) {
			Atom c = PeriodicTable.getNewAtom(Entry.C);
			c.setLocation(new Point2D.Double(80, 80 * i));
			s.addAtom(c);
			if (i == 0) s.addBond(atoms.get(0), c);
			else assertThrows(HulisException.class, () -> s.addBond(atoms.get(0), c));
		}
		Atom h = PeriodicTable.getNewAtom(Entry.H);
		h.setLocation(new Point2D.Double(-40, 0));
		s.addAtom(h);
		// The hydrogen is bonded anyway, and its bond is a plain Bond rather than a DalsavoBond.
		Bond bh = s.addBond(atoms.get(0), h);
		assertFalse(bh instanceof DalsavoBond);
	}

	@Test
	void replaceAtomChecksNeighboursAndKeepsPlace() throws HulisException {
		StructureDelocalized s = new StructureDelocalized();
		List<Atom> atoms = build(s, false, Entry.C, Entry.C, Entry.C);
		Atom middle = atoms.get(1);

		// O1 takes only one neighbour, but the middle atom has two, so the replacement is refused
		// and the old atom stays in place.
		assertThrows(HulisException.class, () -> s.replaceAtom(middle, PeriodicTable.getNewAtom(Entry.O1)));
		assertSame(s, middle.getMoleculeContainer());

		DalsavoAtom n = (DalsavoAtom) PeriodicTable.getNewAtom(Entry.N1);
		s.replaceAtom(middle, n);
		assertEquals(2, n.getSeqNum());
		assertEquals(middle.getLocation(), n.getLocation());
		assertEquals(1, s.getAtoms().indexOf(n));
		assertEquals(2, n.countNeighbours());
		assertNull(middle.getMoleculeContainer());
		for (DalsavoBond b : s.getDalsavoBonds()) assertEquals(DalsavoBond.getHxy(Entry.C, Entry.N1), b.getHxy());
		// Row and column 1 belong to the second atom, so this diagonal entry now comes from the
		// replacing atom.
		assertEquals(0.5, s.getHamiltonian()[1][1], 1e-12);
	}

	@Test
	void copyIsDeepAndBondsJoinTheCopies() throws HulisException {
		StructureDelocalized s = new StructureDelocalized();
		build(s, true, Entry.C, Entry.C, Entry.C, Entry.C, Entry.C, Entry.C);
		s.setNbElecCharge(-1);

		StructureDelocalized c = (StructureDelocalized) s.copy();
		assertEquals(s.getTotalEnergy(), c.getTotalEnergy());
		// The electron charge set on the original is carried over to the copy.
		assertEquals(-1, c.getNbElecCharge());
		for (Bond b : c.getBonds()) {
			assertSame(c, b.getMoleculeContainer());
			assertSame(c, b.getAtom1().getMoleculeContainer());
			assertSame(c, b.getAtom2().getMoleculeContainer());
		}
		((DalsavoAtom) c.getAtomBySeqNum(1)).setHx(1.0);
		// benzene anion: 2·2 + 2·1 + 2·1 + 1·(-1)
		assertEquals(7, s.getTotalEnergy().getBeta(), EPS);
		// Changing hX on the copy moves only the copy's energy.
		assertNotEquals(s.getTotalEnergy().getBeta(), c.getTotalEnergy().getBeta(), EPS);
	}
}
