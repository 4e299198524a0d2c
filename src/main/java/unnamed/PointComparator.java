package unnamed;

import java.util.Comparator;

/** Orders the points of a search by their value: the best first (smallest when minimizing, largest when maximizing). */
public class PointComparator implements Comparator<WeightedArray> {
	private final boolean minimizing;

	/**
	 * The optimizer is not kept. Only the direction of the order is stored.
	 */
	public PointComparator(final AbstractOptimizer4<?> optimizer, final boolean minimizing) {
		this.minimizing = minimizing;
	}

	public int compare(final WeightedArray a, final WeightedArray b) {
		final int c = Double.compare(a.getSecond(), b.getSecond());
		// Negating the comparison puts larger values first when maximizing.
		return minimizing ? c : -c;
	}
}
