package dalsavo;

import dalsavo.Exceptions.HulisException;

/**
 * Pair of two distinct non-null objects. Containment and equality are left to subclasses.
 */
public abstract class Couple implements Cloneable {
	
	/** premier objet du couple */
	private Object obj1;
	
	/** deuxieme objet du couple */
	private Object obj2;
	
	@Override
	public String toString() {
		return "("+this.getObj1()+", "+this.getObj2()+")";
	}
	public abstract Object clone();
 	
	public Couple(Couple couple)
	{
		// The copy shares the same two objects.
		this.obj1 = couple.getObj1();
		this.obj2 = couple.getObj2();
	}
	
	public abstract boolean contains(Object P1, Object P2);
	
		
	/**
	 * @return (boolean)  vrai, si this et ob  contiennent les memes objets*/
	public abstract boolean equals(Couple c);
	
	/**
	 * Get obj1
	 * @return Object
	 */
	public Object getObj1() {	return obj1; }
	
	/**
	 * Get obj2
	 * @return Object
	 */
	public Object getObj2() {	return obj2; }
	
	/** Set
	 * @param obj1 Object */
	public void setObj1(Object obj1) {	this.obj1 = obj1; }
	
	/** Set
	 * @param obj2 Object */
	public void setObj2(Object obj2) {	this.obj2 = obj2; }
	
	/**
	 * Checks the objects only; subclasses store them.
	 * @param obj1 (Object) first object
	 * @param obj2 (Object) second object
	 */
	public Couple(Object obj1, Object obj2) throws HulisException
	{
		if(obj1 == null || obj2 == null)
		throw new HulisException("object null is forbidden for couple");

		// Identity check, so two equal but separate objects are accepted. Subclasses must then
		// call setObj1 and setObj2, or both stay null.
		if( obj1 == obj2 ) throw new HulisException("objects to couple must be different");
	}	 
}
