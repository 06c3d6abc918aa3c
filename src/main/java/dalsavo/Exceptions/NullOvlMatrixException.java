/*
 * HulisException subclass carrying a fixed message about a null overlap matrix.
 */
package dalsavo.Exceptions;

public class NullOvlMatrixException extends HulisException{
  public NullOvlMatrixException(){
    super("Matrice de recouvrement -> nil\n");
  }
}
