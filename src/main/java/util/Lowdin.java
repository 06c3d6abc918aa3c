package util;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import dalsavo.Exceptions.HulisException;
import dalsavo.Input;

import util.io.DalsavoIO;

/**
 * Diagonalisation de l'hamiltonien de Hückel en passant par une
 * orthonormalisation de la base de travail
 */
public class Lowdin extends Input {

    /**
     * Matrice de l'opérateur Hamiltonien utilisé pour la diagonalisation
     */
    private Matrix Hamiltonien;
    /**
     * Matrice de l'opérateur Hamiltonien modifié après passage dans la base
     * orthogonale
     */
    private Matrix hamiltonien_modifie;
    /**
     * Matrice vecteur des énergies propres associées à chacune des fonctions
     * propres
     */
    private Matrix matE;
    /**
     * Nom du système chimique étudié : cf Input
     */
    private String Nom;

    /**
     * Matrice de l'opérateur de Recouvrement S.
     */
    private Matrix Overlap;
    /**
     * taille de la base
     */
    private int size;
    /**
     * Matrice S^(-1/2)
     */
    private Matrix sMinusHalf;
    /**
     * Package Jama Solution de la diagonalisation de l'opérateur S
     */
    private EigenvalueDecomposition solution;
    /**
     * Matrice S^(1/2)
     */
    private Matrix sPlusHalf;
    /**
     * vecteur des valeurs propres imaginaires de la matrice H modifiée
     */
    private double[] valeursPropresI;
    /**
     * vecteur des valeurs propres réelles de la matrice H modifiée
     */
    private double[] valeursPropresR;
    /**
     * vecteurs propres de la matrice Hinitial
     */
    private Matrix vecteursPropresHinitial;
    /**
     * vecteurs propres de la matrice Hmodifié
     */
    private Matrix vecteursPropresHmodifie;

    /**
     * Vecteurs propres de la diagonalisation de l'opérateur d'overlap
     */
    private Matrix vecteursPropresOverlap;

    /**
     * Initialization par diagonalisation des matrices génériques
     */
    public Lowdin(Matrix MatriceH, Matrix MatriceS, String nom)
            throws HulisException {
        // Overlap is always the identity of H's column count, whatever MatriceS holds. S^(1/2) and
        // S^(-1/2) therefore come out as identity matrices.
        Hamiltonien = MatriceH;
        // H is taken as square; only its column count sets the basis size.
        this.size = Hamiltonien.getColumnDimension();
        Overlap = Matrix.identity(this.size, this.size); //recouvrement identité

        DalsavoIO.PrintIf(
                "size S:" + this.size + " H: "
                        + Hamiltonien.getColumnDimension() + "\n");

        Nom = nom;

        // solve() fills every derived field, so the getters return non-null values only after
        // construction succeeds.
        this.solve();
    }

    /**
     * @return the Hamiltonien
     */
    public Matrix getHamiltonien() {
        return Hamiltonien;
    }

    /**
     * @return the hamiltonien_modifie
     */
    public Matrix getHamiltonien_modifie() {
        return hamiltonien_modifie;
    }

    /**
     * @return the matE
     */
    public Matrix getMatE() {
        return matE;
    }

    /**
     * @return the Nom
     */
    public String getNom() {
        return Nom;
    }

    /**
     * @return the Overlap
     */
    public Matrix getOverlap() {
        return Overlap;
    }

    /**
     * @return the size
     */
    public int getSize() {
        return size;
    }

    /**
     * @return the sMinusHalf
     */
    public Matrix getSMinusHalf() {
        return sMinusHalf;
    }

    /**
     * @return the solution
     */
    public EigenvalueDecomposition getSolution() {
        return solution;
    }

    /**
     * @return the sPlusHalf
     */
    public Matrix getSPlusHalf() {
        return sPlusHalf;
    }

    /**
     * @return the valeursPropresI
     */
    public double[] getValeursPropresI() {
        return valeursPropresI;
    }

    /**
     * @return the valeursPropresR
     */
    public double[] getValeursPropresR() {
        return valeursPropresR;
    }

    /**
     * @return the vecteursPropresHinitial
     */
    public Matrix getVecteursPropresHinitial() {
        return vecteursPropresHinitial;
    }

    /**
     * @return the vecteursPropresHmodifie
     */
    public Matrix getVecteursPropresHmodifie() {
        return vecteursPropresHmodifie;
    }

    /**
     * @return the vecteursPropresOverlap
     */
    public Matrix getVecteursPropresOverlap() {
        return vecteursPropresOverlap;
    }

    /**
     * Diagonalisation de H en passant par une orthogonalisation de la base
     *
     */
    private void solve() throws HulisException {
        //Diagonalisation de S -- S doit être une matrice carrée (m,m)
        // car en mécanique quantique chaque état correspond à une fonction vecteur propre
        solution = new EigenvalueDecomposition(Overlap);
        // These arrays are overwritten at the second diagonalisation. After construction they hold
        // H modifié's eigenvalues, not those of S.
        valeursPropresR = solution.getRealEigenvalues();
        valeursPropresI = solution.getImagEigenvalues();

        //Ecriture de S sous la forme D = UT.S.U *soit S=U.D.UT car U est orthogonale
        vecteursPropresOverlap = solution.getV(); // ici U ; les vecteurs propres sont les colonnes

        //Détection de valeurs propres nulles ...
        //si on twik le size (si non carré) la détection divergence ....
        for (int iVal = 0; iVal < size; iVal++) {
            // Only an exact zero is rejected. A tiny positive eigenvalue passes and gives very
            // large S^(-1/2) entries. A negative one gives NaN through Math.pow.
            if (valeursPropresR[iVal] == 0.) {
                throw new HulisException("Redundancy in the basis!!");
            }
        }

        //Création de la matrice D (Diagonale)
        sPlusHalf = new Matrix(size, size);
        sMinusHalf = new Matrix(size, size);
        for (int i = 0; i < size; i++) {
            // Each eigenvalue d gives sqrt(d) and 1/sqrt(d) on the diagonal: d = 4 gives 2 and
            // 0.5.
            sPlusHalf.set(i, i, Math.pow(valeursPropresR[i], 0.5));
            sMinusHalf.set(i, i, Math.pow(valeursPropresR[i], -0.5));
        }

        //Détermination des matrices S^1/2 et S^(-1/2) par la transformation :
        // S = U.D.UT
        sPlusHalf = vecteursPropresOverlap.times(sPlusHalf.times(vecteursPropresOverlap.transpose()));
        sMinusHalf = vecteursPropresOverlap.times(sMinusHalf.times(vecteursPropresOverlap.transpose()));

        //Diagonalisation de H dans la nouvelle base avec le produit S^(-1/2).H.S^(-1/2)
        Matrix tmp = Hamiltonien.times(sMinusHalf);
        // The symmetric product S^(-1/2).H.S^(-1/2) keeps H modifié symmetric when H is. Its
        // eigenvalues are then real and its eigenvectors orthogonal.
        hamiltonien_modifie = sMinusHalf.times(tmp);
        // solution is replaced here, so getSolution() returns the decomposition of H modifié
        // rather than that of S.
        solution = new EigenvalueDecomposition(hamiltonien_modifie);
        valeursPropresR = solution.getRealEigenvalues();
        valeursPropresI = solution.getImagEigenvalues();
        vecteursPropresHmodifie = solution.getV();

        //Les vecteurs propres de H dans la base initiale sont obtenus en 
        //les multipliant par S^(-1/2)
        vecteursPropresHinitial = sMinusHalf.times(vecteursPropresHmodifie);

        //Creation du vecteur des énergies
        matE = new Matrix(size, size);
        // Only the real parts go on the diagonal; imaginary parts are kept just in
        // valeursPropresI.
        for (int i = 0; i < size; i++) {
            matE.set(i, i, valeursPropresR[i]);
        }
    }
}
