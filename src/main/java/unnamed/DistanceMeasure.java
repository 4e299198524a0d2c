package unnamed;

import java.io.Serializable;

/**
 * The distance between two points.
 */
public interface DistanceMeasure extends Serializable {
	/**
	 * Implementations must be serializable, as this interface extends Serializable.
	 */
	double computeDistance(double[] a, double[] b);
}
