/*
 * Orders Structure objects by the beta part of their total energy, ascending and ignoring alpha,
 * and throws ClassCastException for any other argument type.
 */
package dalsavo;

import java.util.Comparator;

public class EnergyComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		if (!(o1 instanceof Structure)) {
			throw new ClassCastException();
		}
		if (!(o2 instanceof Structure)) {
			throw new ClassCastException();
		}
		Structure s1 = (Structure) o1;
		Structure s2 = (Structure) o2;
		return Double.valueOf(s1.getTotalEnergy().getBeta()).compareTo(
				Double.valueOf(s2.getTotalEnergy().getBeta()));
	}
}
