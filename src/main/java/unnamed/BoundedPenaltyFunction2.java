/*
 * Wraps an objective so that points outside a box of per-coordinate lower and upper bounds get a
 * penalty value instead of the wrapped function's value. The constructor requires non-null arrays
 * of equal length and upper bounds not below lower bounds, then keeps its own copies. Points
 * inside the box are passed unchanged to the wrapped function.
 */
package unnamed;

public class BoundedPenaltyFunction2 implements Function4
{
    private final Function4 function;
    private final double[] lowerBounds;
    private final double[] upperBounds;
    private final double penaltyWeight;
    private final double[] weights;
    
    public BoundedPenaltyFunction2(final Function4 function, final double[] lowerBounds, final double[] upperBounds, final double maxPenalty, final double[] weights) {
        NullCheck.checkNotNull((Object)lowerBounds);
        NullCheck.checkNotNull((Object)upperBounds);
        NullCheck.checkNotNull((Object)weights);
        if (lowerBounds.length != upperBounds.length) {
            throw new DimensionException3(lowerBounds.length, upperBounds.length);
        }
        if (lowerBounds.length != weights.length) {
            throw new DimensionException3(lowerBounds.length, weights.length);
        }
        for (int i = 0; i < lowerBounds.length; ++i) {
            // Written as a negated >= so that a NaN bound is rejected too, since every comparison
            // with NaN is false.
            if (!(upperBounds[i] >= lowerBounds[i])) {
                throw new DimensionException(upperBounds[i], lowerBounds[i], true);
            }
        }
        this.function = function;
        this.lowerBounds = lowerBounds.clone();
        this.upperBounds = upperBounds.clone();
        this.penaltyWeight = maxPenalty;
        this.weights = weights.clone();
    }
    
    public double value(final double[] point) {
        // Only the first weights.length coordinates are checked, so the point needs at least that
        // many entries.
        for (int i = 0; i < weights.length; ++i) {
            if (point[i] < lowerBounds[i] || point[i] > upperBounds[i]) {
                double penalty = 0;
                // Starting at the first violating coordinate loses nothing, because all earlier
                // coordinates were found in range. In-range coordinates add MathUtil.sqrt(0).
                // Example: upper bound 1, weight 4, coordinate 3 gives a pointPenalty of 4 * 2 =
                // 8.
                for (int j = i; j < weights.length; ++j) {
                    double pointPenalty = 0;
                    if (point[j] < lowerBounds[j]) {
                        pointPenalty = weights[j] * (lowerBounds[j] - point[j]);
                    }
                    else if (point[j] > upperBounds[j]) {
                        pointPenalty = weights[j] * (point[j] - upperBounds[j]);
                    }
                    penalty += MathUtil.sqrt(pointPenalty);
                }
                return penaltyWeight + penalty;
            }
        }
        return function.value(point);
    }
}
