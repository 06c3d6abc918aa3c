/*
 * HulisException subclass always created with the same fixed no-electron message.
 */
package dalsavo.Exceptions;

public class NoElectronException extends HulisException{
  public NoElectronException(){
    super("No electron in the structure\n");
  }
}
