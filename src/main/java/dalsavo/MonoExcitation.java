package dalsavo;

/**
 * The move of one electron from an occupied level to another level.
 */
public class MonoExcitation {

	private final EnergyOrb from;
	private final EnergyOrb to;

	public MonoExcitation(EnergyOrb from, EnergyOrb to) {
		this.from = from;
		this.to = to;
	}

	public EnergyOrb getFrom() {
		return from;
	}

	public EnergyOrb getTo() {
		return to;
	}
}
