/*
 * HulisException subclass carrying a fixed message about redundant structures.
 */
package dalsavo.Exceptions;

public class RedundanceException extends HulisException{
  public RedundanceException(){
    super ("Redondance dans les structures\n");
  }
}
