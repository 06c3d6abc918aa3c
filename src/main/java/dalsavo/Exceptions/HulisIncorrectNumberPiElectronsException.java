/*
 * HulisException subclass carrying a caller-supplied message about an incorrect pi electron count.
 */
package dalsavo.Exceptions;

public class HulisIncorrectNumberPiElectronsException extends HulisException{

  public HulisIncorrectNumberPiElectronsException(String lexception){
    super(lexception);
  }
}
