package unnamed;

/**
 * Penalty function implementation.
 * <p/>
 * A penalty function is applied when the point moves
 * outside of the region of interest.  The penalty function
 * is pre multiplied by a factor meant to increase as one gets
 * farther from the region of interest.
 */
@Deprecated
public class BoundedPenaltyFunction
		implements Function4 {

	/**
	 * Underlying function.
	 */
	private final Function4 delegate;

	/**
	 * Lower bounds (inclusive).
	 */
	private final double[] lowerBounds;

	/**
	 * Upper bounds (inclusive).
	 */
	private final double[] upperBounds;

	/**
	 * Penalty weight.
	 */
	private final double[] penaltyWeights;

	/**
	 * Offset for penalty.
	 */
	private final double penaltyOffset;

	/**
	 * @param delegate       Function to be wrapped.
	 * @param lowerBounds    Lower bounds.
	 * @param upperBounds    Upper bounds.
	 * @param penaltyOffset  Offset for penalty.
	 * @param penaltyWeights Weight of the penalty.
	 */
	public BoundedPenaltyFunction(Function4 delegate,
								  double[] lowerBounds,
								  double[] upperBounds,
								  double penaltyOffset,
								  double[] penaltyWeights) {
		NullCheck.checkNotNull(lowerBounds);
		NullCheck.checkNotNull(upperBounds);
		NullCheck.checkNotNull(penaltyWeights);
		if (lowerBounds.length != upperBounds.length) {
			throw new DimensionException3(lowerBounds.length, upperBounds.length);
		}
		final int dim = lowerBounds.length;
		if (lowerBounds.length != penaltyWeights.length) {
			throw new DimensionException3(lowerBounds.length, penaltyWeights.length);
		}
		for (int i = 0; i < dim; i++) {
			if (!(upperBounds[i] >= lowerBounds[i])) {
				throw new DimensionException(upperBounds[i], lowerBounds[i], true);
			}
		}

		this.delegate = delegate;
		this.lowerBounds = (double[]) lowerBounds.clone();
		this.upperBounds = (double[]) upperBounds.clone();
		this.penaltyWeights = (double[]) penaltyWeights.clone();
		this.penaltyOffset = penaltyOffset;
	}

	/**
	 * {@inheritDoc}
	 */
	public double value(double[] point) {
		for (int i = 0; i < penaltyWeights.length; i++) {
			if ((point[i] < lowerBounds[i]) ||
					(point[i] > upperBounds[i])) {
				// Outside parameters bounds: Return high value
				// plus penalty for boundary violation.
				double sum = 0;
				for (int j = i; j < penaltyWeights.length; j++) {
					double diff = 0;

					if (point[j] < lowerBounds[j]) {
						diff = penaltyWeights[j] * (lowerBounds[j] - point[j]);
					} else if (point[j] > upperBounds[j]) {
						diff = penaltyWeights[j] * (point[j] - upperBounds[j]);
					}
					sum += MathUtil.square(diff);
				}

				return penaltyOffset + sum;
			}
		}

		return delegate.value(point);
	}
}
