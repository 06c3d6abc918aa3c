/*
 * Root checked exception for these errors, built from either a message or a wrapped cause.
 */
package dalsavo.Exceptions;

public class HulisException extends Exception{
  public HulisException(String mess){
    super(mess);
  }
  
  public HulisException(Exception excep){
    super(excep);
  }

}
