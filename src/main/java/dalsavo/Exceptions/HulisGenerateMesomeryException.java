/*
 * HulisException subclass for mesomery generation errors, built from a message or a wrapped
 * exception.
 */
package dalsavo.Exceptions;

public class HulisGenerateMesomeryException extends HulisException{
  public HulisGenerateMesomeryException(String mess){
    super(mess);
  }
  
  public HulisGenerateMesomeryException(Exception excep){
    super(excep);
  }
  

}
