package util;

public class VectorsDalsavo
{
    
    /**
     * Inverse l'ordre des éléments d'un vecteur.
     * 
     * @param vector vecteur à inverser.
     * @return Vecteur inversé.
     */
    public static double[] reverse( final double[] vector)
    {
        // {1, 2, 3} becomes {3, 2, 1}. Ascending input becomes descending.
        final double[] vecteurEnOrdre = new double[ vector.length];

        int i = 0;

        for( double element: vector)
        {
            vecteurEnOrdre[ vector.length - 1 - i] = element;
            i++;
        }

        return vecteurEnOrdre;
    }



    /**
     * Inverse l'ordre des colonnes d'une matrice de vecteurs propres.
     * 
     * @param matrix matrice à inverser
     * @return Matrice inversée.
     */
    public static double[][] reverse(final double[][] matrix)
    {
        // The result is n by n with n the row count, so a square matrix is assumed. Reversing
        // column order keeps eigenvector columns matched to eigenvalues reversed by the other
        // reverse.
        double[][] matriceEnOrdre = new double[ matrix.length][ matrix.length];

        int i, j;

        for( i = 0; i<matrix.length; i++)
        {
            for( j = 0; j<matrix[i].length; j++)
            {
                matriceEnOrdre[i][j] = matrix[i][ matrix[i].length - 1 - j];
            }
        }
        return matriceEnOrdre;
    }//reverse()
    
}
