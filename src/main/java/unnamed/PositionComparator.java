package unnamed;

import java.util.Comparator;

/** Orders the points of a {@link FwhmEstimator} by their position, then by their value. */
final class PositionComparator implements Comparator<DoubleTriple> {

	/**
	 * The estimator is not kept.
	 */
	PositionComparator(FwhmEstimator estimator) {
	}

	@Override
	public int compare(DoubleTriple a, DoubleTriple b) {
		// Orders by y, then by z, and last by x.
		int result = Double.compare(a.getY(), b.getY());
		if (result == 0) {
			result = Double.compare(a.getZ(), b.getZ());
		}
		return result == 0 ? Double.compare(a.getX(), b.getX()) : result;
	}
}
