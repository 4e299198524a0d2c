package unnamed;

/**
 * A distance between two feature vectors.
 */
public interface DistanceFunction {
    /**
     * Larger results mean a and b lie farther apart as features.
     */
    double distance(double[] a, double[] b);
}
