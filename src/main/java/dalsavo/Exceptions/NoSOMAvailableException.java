/*
 * HulisException subclass with a fixed message saying no spin orbital is available.
 */
package dalsavo.Exceptions;

public class NoSOMAvailableException extends HulisException{
  public NoSOMAvailableException(){
    super("No Molecular Spin Orbital available\n");
  }
  
}
