/*
 * Maps each listed element symbol to a covalent radius; each constant stores its symbol string and
 * its radius, and two getters read them back.
 */
package util.geometry;

public enum CovalentRadii {
	Al("Al",1.55),
	Ar("Ar",0.995),
	B("B",1.03),
	Be("Be",0.55),
	C("C",0.9),
	Cl("Cl",1.19),
	F("F",0.84),
	H("H",0.43),
	He("He",0.741),
	Li("Li",0.88),
	Mg("Mg",1.30),
	N("N",0.88),
	Na("Na",1.17),
	Ne("Ne",0.815),
	O("O",0.88),
	P("P",1.25),
	S("S",1.22),
	Si("Si",1.40);
	
	private double covRad;
	private String name;
	CovalentRadii(String name,double covrad) {
		this.name=name;
		this.covRad=covrad;
	}
	public double getCovRad() { return covRad; }
	public String getName() { return name; }
}
