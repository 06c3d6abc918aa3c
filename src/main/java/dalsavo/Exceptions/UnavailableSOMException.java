/*
 * HulisException subclass whose message reports the requested orbital index next to the current
 * orbital count.
 */
package dalsavo.Exceptions;

public class UnavailableSOMException extends HulisException{
  public UnavailableSOMException(int iMO,int CurrentMOEnergiesSize){
    super("Molecular Spin Orbital "+iMO+" unavailable : SOM size = "+CurrentMOEnergiesSize+"\n");
  }

}
