package unnamed;

import java.util.Comparator;

/**
 * Orders pairs by their first value, then by their second.
 */
public class KendallPairComparator implements Comparator<Pair4<Double, Double>> {
	private final KendallTau owner;

	public KendallPairComparator(KendallTau owner) {
		this.owner = owner;
	}

	public int compare(Pair4<Double, Double> a, Pair4<Double, Double> b) {
		// Double.compareTo puts NaN after every number and -0.0 before 0.0.
		int c = a.getFirst().compareTo(b.getFirst());
		return c != 0 ? c : a.getSecond().compareTo(b.getSecond());
	}
}
