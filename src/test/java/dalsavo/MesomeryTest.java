package dalsavo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import dalsavo.Exceptions.HulisException;

/**
 * Lewis structures of a mesomery and their weights by HL-CI and HL-P (model level).
 */
class MesomeryTest {

	/** a mesomery with HLCI and HLP on a chain (or ring) of n carbons numbered 1..n */
	static Mesomery mesomery(int n, boolean ring) throws HulisException {
		StructureDelocalized d = new StructureDelocalized();
		List<DalsavoAtom> atoms = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			DalsavoAtom a = new DalsavoAtom(PeriodicTable.Entry.C);
			a.setLocation(new Point2D.Double(Math.cos(i), Math.sin(i)));
			d.addAtom(a);
			if (i > 0) d.addBond(atoms.get(i - 1), a);
			atoms.add(a);
		}
		if (ring) d.addBond(atoms.get(n - 1), atoms.get(0));
		Mesomery m = new Mesomery();
		m.addMethod(new HLCIMethod());
		m.addMethod(new HLPMethod());
		m.addDelocalizedStruct(d);
		return m;
	}

	/** creates a Lewis structure: double bonds between seqNum pairs, then electrons on atoms */
	static StructureLocalized lewis(Mesomery m, int[][] doubles, int... radicals) throws HulisException {
		StructureLocalized s = m.createLocalizedStructure();
		for (int[] p : doubles) ((DalsavoBond) s.getBond(s.getAtomBySeqNum(p[0]), s.getAtomBySeqNum(p[1]))).setBondType(2);
		for (int r : radicals) {
			DalsavoAtom a = (DalsavoAtom) s.getAtomBySeqNum(r);
			a.setNbRadR(a.getNbRadR() + 1);
		}
		return s;
	}

	@Test
	void benzeneKekuleStructuresWeighHalfEachAndReproduceTheDelocalizedEnergy() throws Exception {
		Mesomery m = mesomery(6, true);
		StructureLocalized k1 = lewis(m, new int[][] { { 1, 2 }, { 3, 4 }, { 5, 6 } });
		StructureLocalized k2 = lewis(m, new int[][] { { 2, 3 }, { 4, 5 }, { 6, 1 } });
		assertEquals(6, k1.getTotalEnergy().getBeta(), 1e-9);
		assertEquals(8, m.getDelocalizedStructure().getTotalEnergy().getBeta(), 1e-9);
		for (String method : new String[] { "HLCI", "HLP" }) {
			assertEquals(0.5, k1.getWeight(method), 1e-9, method);
			assertEquals(0.5, k2.getWeight(method), 1e-9, method);
			assertArrayEquals(new double[] { 0.5, 0.5 }, m.getMethod(method).getWeights(), 1e-9, method);
			double tau = m.getMethod(method).getTau();
			assertTrue(tau > 0.5 && tau < 1, method + " tau " + tau);
		}
		// same projection by symmetry: HLCI's tau through the HLP overlaps equals HLP's own
		assertEquals(m.getMethod("HLP").getTau(), m.getMethod("HLCI").getTau(), 1e-9);
		// Bn makes the CI ground state the delocalized energy: off-diagonal ±2β
		assertEquals(2, Math.abs(m.getMethod("HLCI").getHamiltonian()[0][1]), 1e-9);
		assertEquals(2, m.getEigenvaluesAn().length);

		// undo snapshot: removing one and restoring brings both back, renamed and weighed
		Mesomery snapshot = new Mesomery(m);
		m.remove(k1);
		assertEquals("1", k2.getName());
		assertEquals(1, k2.getWeight("HLCI"), 1e-9);
		m.restore(snapshot);
		assertEquals(2, m.countLocalizedStructs());
		assertEquals("2", m.getAllStructures().get(2).getName());
		assertEquals(0.5, ((StructureLocalized) m.getAllStructures().get(2)).getWeight("HLP"), 1e-9);
	}

	@Test
	void allylRadicalStructuresWeighTheSame() throws Exception {
		Mesomery m = mesomery(3, false);
		StructureLocalized s1 = lewis(m, new int[][] { { 1, 2 } }, 3);
		StructureLocalized s2 = lewis(m, new int[][] { { 2, 3 } }, 1);
		for (String method : new String[] { "HLCI", "HLP" }) {
			assertEquals(0.5, s1.getWeight(method), 1e-9, method);
			assertEquals(0.5, s2.getWeight(method), 1e-9, method);
		}
		// three single electrons: error 3, listed as incorrect, no weights
		StructureLocalized s3 = lewis(m, new int[0][], 1, 2, 3);
		assertEquals(3, s3.getError());
		assertEquals(List.of(s3), m.listIncorrectStructPiElecNumber());
		assertEquals(0, s1.getWeight("HLCI"));
	}

	@Test
	void errorsDuplicatesAndRemovalOfButadieneStructures() throws Exception {
		Mesomery m = mesomery(4, false);
		StructureLocalized s1 = lewis(m, new int[][] { { 1, 2 }, { 3, 4 } });
		assertEquals(1, s1.getWeight("HLCI"), 1e-9);
		assertEquals(1, s1.getWeight("HLP"), 1e-9);

		// electrons missing: error 1, out of the CI set, and no method runs meanwhile
		StructureLocalized s2 = lewis(m, new int[][] { { 1, 2 } });
		assertEquals(1, s2.getError());
		assertEquals(1, m.countSelectedLocalizedStructs());
		assertEquals(List.of(s2), m.listIncorrectStructPiElecNumber());
		assertEquals(0, s1.getWeight("HLCI"));

		// completed as the same structure: error 2 naming the first one
		((DalsavoBond) s2.getBond(s2.getAtomBySeqNum(3), s2.getAtomBySeqNum(4))).setBondType(2);
		assertEquals(2, s2.getError());
		assertSame(s1, s2.getIdenticalStruct());
		assertTrue(m.listIncorrectStructPiElecNumber().isEmpty());
		assertEquals(1, s1.getWeight("HLCI"), 1e-9);

		// removing the first renames the duplicate, which becomes valid
		m.remove(s1);
		assertEquals("1", s2.getName());
		assertEquals(0, s2.getError());
		assertEquals(1, s2.getWeight("HLP"), 1e-9);
		assertFalse(m.exists(s1));
	}

	@Test
	void energyWindowCouplingAndEvents() throws Exception {
		Mesomery m = mesomery(4, false);
		StructureLocalized s1 = lewis(m, new int[][] { { 1, 2 }, { 3, 4 } });
		StructureLocalized s2 = lewis(m, new int[][] { { 2, 3 } }, 1, 4);
		assertEquals(2, m.countSelectedLocalizedStructs());
		double uncoupled = overlapWithDeloc(m, 2);

		// a coupling needs one single electron on each atom
		DalsavoAtom a1 = (DalsavoAtom) s2.getAtomBySeqNum(1), a4 = (DalsavoAtom) s2.getAtomBySeqNum(4);
		assertThrows(HulisException.class, () -> new CoupleLocal(a1, (DalsavoAtom) s2.getAtomBySeqNum(2)));
		List<String> events = new ArrayList<>();
		m.addMesomeryListener(new Recorder(events));
		s2.setCouple(new CoupleLocal(a1, a4));
		assertEquals(List.of("oneStructChanged:couple", "calculated"), events);
		// the singlet pair overlaps √2 times more with the closed-shell delocalized determinant
		assertEquals(Math.sqrt(2) * Math.abs(uncoupled), Math.abs(overlapWithDeloc(m, 2)), 1e-9);
		assertEquals(1, s1.getWeight("HLP") + s2.getWeight("HLP"), 1e-9);
		a1.setNbRadR(2);
		assertNull(s2.getCouple());
		a1.setNbRadR(1);

		// the window excludes the structure above it (E = 2β < 3β)
		events.clear();
		m.setEnergyMax(3);
		assertEquals(List.of("energyRangeChanged", "calculated"), events);
		assertEquals(List.of(m.getDelocalizedStructure(), s1), m.getSelectedStructures());
		assertEquals(1, m.countSelectedLocalizedStructs());
		assertEquals(1, s1.getWeight("HLCI"), 1e-9);
		assertEquals(0, s2.getWeight("HLCI"));
	}

	/** overlap of CI structure i (1..n) with the delocalized determinant in the HLP table */
	static double overlapWithDeloc(Mesomery m, int i) throws HulisException {
		return ((HLPMethod) m.getMethod("HLP")).getOverlapTabAll()[i][0];
	}

	static class Recorder implements IMesomeryListener {
		final List<String> events;

		Recorder(List<String> events) {
			this.events = events;
		}

		public void structureAdded(MesomeryEvent e) {
			events.add("structureAdded");
		}

		public void structureRemoved(MesomeryEvent e) {
			events.add("structureRemoved");
		}

		public void oneStructChanged(MesomeryEvent e) {
			events.add("oneStructChanged:" + ((MoleculeEvent) e.what()).what());
		}

		public void calculated(MesomeryEvent e) {
			events.add("calculated");
		}

		public void energyRangeChanged(MesomeryEvent e) {
			events.add("energyRangeChanged");
		}
	}
}
