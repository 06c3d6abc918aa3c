/*
 * Computes weights for the selected localized structures. It builds a matrix from structure beta
 * energies and scaled coupling coefficients, diagonalizes it with Jama, and keeps the eigenvector
 * of the largest eigenvalue. The squares of that eigenvector's entries become the weights stored
 * on each structure. computeTau then renormalizes those coefficients against the overlap table of
 * the HLP method held by the same Mesomery and projects them onto its column 0. setMesomery must
 * be called before calculate, and before the first calculation the getters return empty arrays.
 */
package dalsavo;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import dalsavo.Exceptions.HulisException;
import dalsavo.Exceptions.NoElectronException;

import util.Cloning;
import util.VectorsDalsavo;
import util.io.DalsavoIO;

public class HLCIMethod implements IMethod, Cloneable {

	private double[] ciHLCI;
	private double[] weightsHLCIArray;
	/**
	 * Shared rather than copied by the copy constructor; calculate and computeTau both read it.
	 */
	Mesomery  mesomery;
	private double[][] hamiltonian;
	double tau;
	boolean isImplementedTau;
	public HLCIMethod() {
		ciHLCI = new double[0];
		weightsHLCIArray = new double[0];
		hamiltonian = new double[][] {};
		tau = 0;
		isImplementedTau=false;
	}
	
	// CONSTRUCTEUR PAR DUPLICATION
	public HLCIMethod(HLCIMethod method) {
		mesomery = method.mesomery;
		ciHLCI = Cloning.arrayCopy(method.ciHLCI);
		weightsHLCIArray = Cloning.arrayCopy(method.weightsHLCIArray);
		hamiltonian = Cloning.arrayCopy(method.hamiltonian);
		tau = method.tau;
		isImplementedTau = method.isImplementedTau;
	}
	
	
	
	/**
	 * Calcule les poids HLCI des structures localisées sélectionnées par
	 * diagonalisation de la matrice hamiltonienne.
	 * @throws HulisException
	 */
	@Override
	public void calculate() throws HulisException {
		// No tau is shown after a failed calculation: computeTau sets it again on success.
		isImplementedTau = false;
		/* CAS MONO-DETERMINANT */
		if (this.mesomery.countSelectedLocalizedStructs() == 1) {
			// A single structure needs no diagonalization and simply gets weight 1 and coefficient
			// 1.
			StructureLocalized struct = this.mesomery.getSelectedLocalizedStruct(0);
			struct.setWeight(this.getName(), 1);
			this.weightsHLCIArray = new double[1];
			this.weightsHLCIArray[0] = 1;
			this.ciHLCI = new double[1];
			this.ciHLCI[0] = 1;
			tau=computeTau();
			return;
		}		
		
		/* MULTI-DETERMINANT */
		
		double[] weightsHLCI = new double[mesomery.countSelectedLocalizedStructs()];
		double[][] eigV = new double[0][0];

		int idxHighestEnergy = 0;
		int i, j;

		final double valBn = mesomery.calculateValBn();
		StructureLocalized s = null;
		int nbSelLocalizedStructs = mesomery.countSelectedLocalizedStructs();
		
		// Selection du terme Bn
		if (valBn == 0) {
			// A zero Bn would make every off-diagonal entry 0, so the calculation stops here
			// instead.
			throw new HulisException("no negative Bn");
		}

		// Construction de la matrice "hamiltonienne"
		i = 0;
		double deltaEi = 0;

		Matrix matC;
		try {
			matC = new Matrix(nbSelLocalizedStructs,nbSelLocalizedStructs);
			
			
			s = null;
		} catch (Exception e1) {
			throw new HulisException("Out of memory");
		}
			
		// Diagonal entries are the beta part of each structure's total energy; elsewhere entry (i,
		// j) is coeffB[i][j] times Bn, so the matrix is symmetric only when coeffB is.
		for (i = 0; i < nbSelLocalizedStructs; i++) {
			s = mesomery.getSelectedLocalizedStruct(i);
			for (j = 0; j < nbSelLocalizedStructs; j++) {
				if (i == j){
					deltaEi = s.getTotalEnergy().getBeta();
					matC.set(i,j,deltaEi);
				}
				else{
					matC.set(i,j,mesomery.getCoeffB()[i][j] * valBn);
				}
			}
		}
		
		// Jama's getArray hands back the matrix's own storage, which is kept here without a copy.
		this.hamiltonian = matC.getArray();
		EigenvalueDecomposition  eig = null;

		try {
			eig = new EigenvalueDecomposition(matC);
		} catch (Exception e) {
			throw new HulisException("EigenvalueDecomposition error");
		}

		i = 0;
		// Finds the index of the largest reversed eigenvalue. The same index picks a column of the
		// reversed eigenvectors, so both reversals must keep matching order.
		double[] eigValues = VectorsDalsavo.reverse(eig.getRealEigenvalues());
		// Only a strictly greater value moves the index, so ties keep the earliest one: for values
		// -1, 3, 3 the index is 1.
		for (double eigCurrent : eigValues) {
			if (eigCurrent > eigValues[idxHighestEnergy]) {
				idxHighestEnergy = i;
			}
			i++;
		}
		
		eigV = VectorsDalsavo.reverse(eig.getV().getArray());

		// Ecriture du coef ciHLCI
		this.ciHLCI = new double[nbSelLocalizedStructs];
		for (i = 0; i < nbSelLocalizedStructs; i++) {
			this.ciHLCI[i] =  eigV[i][idxHighestEnergy];
		}

		// Calcul des poids
		for (i = 0; i < nbSelLocalizedStructs; i++) {
			StructureLocalized struct = this.mesomery.getSelectedLocalizedStruct(i);
			// Each weight is the squared coefficient, so a coefficient of -0.6 gives 0.36.
			weightsHLCI[i] = eigV[i][idxHighestEnergy]
					* eigV[i][idxHighestEnergy];
			struct.setWeight(this.getName(), weightsHLCI[i]);
		}	
		this.weightsHLCIArray = weightsHLCI;
		tau=computeTau();
	}
	
	/**
	 * Needs ciHLCI from calculate and an overlap table whose structures start at row and column 1,
	 * so entry [i][j] pairs structures i-1 and j-1. The table needs at least ciHLCI.length + 1
	 * rows.
	 */
	public double computeTau(){
		double tau = 0;
		// Without an HLP method or with a NoElectronException, tau is 0 and flagged unavailable.
		try{
			HLPMethod hlpMethod = (HLPMethod)mesomery.getMethod("HLP");
			if (hlpMethod==null){
				this.isImplementedTau=false;
				return 0;
			}
			this.isImplementedTau=true;
			
			double [][] hlpOverlap = hlpMethod.getOverlapTabAll();
			
		
			double[] ciHLCITemp = new double[ciHLCI.length];
			
			
			DalsavoIO.PrintIfln("CALCUL DE TAU HLCI ");
			// Renormalisation des coefficients sur le recouvrement HLP
			double som=0 ;
			for (int i=1; i<hlpOverlap.length;i++){
				for (int j=1;j<hlpOverlap[0].length;j++){
					som+=ciHLCI[i-1]*ciHLCI[j-1]*hlpOverlap[i][j];
				}
			}
			
			for (int i=0;i<ciHLCI.length;i++){
				ciHLCITemp[i]=ciHLCI[i]/Math.sqrt(som);
				DalsavoIO.PrintIfln("coeff renormés"+i+" - "+ciHLCITemp[i]+" = "+ciHLCI[i]+"/"+Math.sqrt(som));
			}
			som=0;
			for (int iphi1=0;iphi1<ciHLCI.length;iphi1++){			
				som+=ciHLCITemp[iphi1]*hlpOverlap[iphi1+1][0];
				DalsavoIO.PrintIfln("overlap "+iphi1+" "+ciHLCITemp[iphi1]+"*"+hlpOverlap[iphi1+1][0]);
			}

			tau=som;
		}
		
		catch (NoElectronException e){e.printStackTrace();this.isImplementedTau=false;}
		
		return tau;
	
	}
	

	@Override
	public Object clone() {
		try {
			super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return new HLCIMethod(this);
	}

	public double[] getCI() {
		if (this.ciHLCI == null) {
			return new double[0];
		}
		return this.ciHLCI.clone();
	}

	/**
	 * Unlike getCI and getWeights, returns the stored array without cloning it.
	 */
	public double[][] getHamiltonian() {
		if (this.hamiltonian == null) {
			return new double[0][];
		}
		return hamiltonian;
	}

	public String getName() {
		return "HLCI";
	}

	/**
	 * Throws ArithmeticException while no tau is available, as after a missing HLP method or a
	 * NoElectronException.
	 */
	public double getTau() {
		if (!this.isImplementedTau()) {
			throw new ArithmeticException();
		}
		return this.tau;
	}
	

	public double[] getWeights() {
		if (this.weightsHLCIArray == null) {
			return new double[0];
		}
		return weightsHLCIArray.clone();
	}

	public boolean isImplementedHamiltonian() {
		return true;
	}

	
	public boolean isImplementedTau() {
		return isImplementedTau;
	}
	

	public void setMesomery(Mesomery mesomery) {
		this.mesomery = mesomery;
	}

	@Override
	public int getPriority() {
		return 2;
	}

}
