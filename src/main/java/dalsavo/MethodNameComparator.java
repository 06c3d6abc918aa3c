package dalsavo;

import java.util.Comparator;

/**
 * Orders methods alphabetically by name, so "HLCI" comes before "HLP".
 */
public class MethodNameComparator implements Comparator<IMethod> {

	public MethodNameComparator() {
	}

	@Override
	public int compare(IMethod m1, IMethod m2) {
		return m1.getName().compareTo(m2.getName());
	}
}
