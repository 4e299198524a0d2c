/*
 * Builds Gauss-Hermite quadrature rules, the nodes and weights for the weight exp(-x²), for a
 * given point count. A rule of n points is derived from the n-1 rule fetched through getRule,
 * whose nodes interlace the new ones, so asking for n fills the cache from 1 upward. Each negative
 * node is found by bisecting the normalized Hermite recurrence. Its weight comes from the
 * next-lower function at that root, and the pair is mirrored to the positive side; odd counts add
 * a node at zero.
 */
package unnamed;

public class GaussHermiteCache extends QuadratureRuleCache<Double> {
	private static final double SQRT_PI = 1.772453850905516;
	/**
	 * π^(-1/4) and √2·π^(-1/4) are the starting values ψ0 and ψ1/x of the normalized recurrence;
	 * the loops use literals equal to them.
	 */
	private static final double PI_NEG_QUARTER = 0.7511255444649425;
	private static final double SQRT2_PI_NEG_QUARTER = 1.0622519320271968;

	@Override
	public Pair4<Double[], Double[]> computeRule(int count) throws DimensionException3 {
		if (count == 1) {
			// With one point, the node is 0 and the weight is √π, the integral of exp(-x²).
			return new Pair4<>(new Double[]{0.0}, new Double[]{SQRT_PI});
		}
		int previousCount = count - 1;
		Double[] previousPoints = this.getRule(previousCount).getFirst();
		Double[] points = new Double[count];
		Double[] weights = new Double[count];
		// The bracket for i = 0 starts at -√(2(n-1)), left of the smallest previous node.
		double lowerStart = MathUtil.sqrt((double) (2 * previousCount));
		double scale = MathUtil.sqrt((double) (2 * count));
		int half = count / 2;

		for (int i = 0; i < half; i++) {
			double lower = i == 0 ? -lowerStart : previousPoints[i - 1].doubleValue();
			// When only one pair is sought (count 2 or 3), the upper end is fixed at -0.5 so the
			// bracket stays negative.
			double upper = half == 1 ? -0.5 : previousPoints[i].doubleValue();
			double lowerPrevious = 0.7511255444649425;
			double lowerValue = 1.0622519320271968 * lower;
			double upperPrevious = 0.7511255444649425;
			double upperValue = 1.0622519320271968 * upper;

			// Runs ψ_{j+1} = √(2/(j+1))·x·ψ_j − √(j/(j+1))·ψ_{j−1} up to ψ_count, leaving ψ_count
			// in the Value variables and ψ_{count−1} in the Previous ones.
			for (int j = 1; j < count; j++) {
				double next = j + 1;
				double twoOverNext = MathUtil.sqrt(2.0 / next);
				double ratio = MathUtil.sqrt(j / next);
				double lowerNext = twoOverNext * lower * lowerValue - ratio * lowerPrevious;
				double upperNext = twoOverNext * upper * upperValue - ratio * upperPrevious;
				lowerPrevious = lowerValue;
				lowerValue = lowerNext;
				upperPrevious = upperValue;
				upperValue = upperNext;
			}

			// Bisection between the bracketing points of the previous rule.
			double middle = 0.5 * (lower + upper);
			double middlePrevious = 0.7511255444649425;
			double middleValue = 1.0622519320271968 * middle;
			boolean done = false;

			while (!done) {
				// The loop evaluates once more after the bracket shrinks to one ulp, so
				// middlePrevious holds ψ_{count−1} at the final node.
				done = upper - lower <= Math.ulp(middle);
				middlePrevious = 0.7511255444649425;
				middleValue = 1.0622519320271968 * middle;

				for (int j = 1; j < count; j++) {
					double next = j + 1;
					double twoOverNext = MathUtil.sqrt(2.0 / next);
					double ratio = MathUtil.sqrt(j / next);
					double middleNext = twoOverNext * middle * middleValue - ratio * middlePrevious;
					middlePrevious = middleValue;
					middleValue = middleNext;
				}

				if (!done) {
					if (lowerValue * middleValue < 0.0) {
						upper = middle;
						upperPrevious = middlePrevious;
						upperValue = middleValue;
					} else {
						lower = middle;
						lowerPrevious = middlePrevious;
						lowerValue = middleValue;
					}

					middle = 0.5 * (lower + upper);
				}
			}

			double scaled = scale * middlePrevious;
			// Weight is 2/(2n·ψ_{n−1}²) = 1/(n·ψ_{n−1}(x)²).
			double weight = 2.0 / (scaled * scaled);
			points[i] = middle;
			weights[i] = weight;
			int mirror = previousCount - i;
			points[mirror] = -middle;
			weights[mirror] = weight;
		}

		if (count % 2 != 0) {
			double value = 0.7511255444649425;
			// At x = 0 the odd terms vanish, so stepping j by two gives ψ_{count−1}(0). For count
			// 3, ψ_2(0)² = ½·π^(-1/2), which gives a weight of 2√π/3 ≈ 1.1816.
			for (int j = 1; j < count; j += 2) {
				double next = j + 1;
				value = -MathUtil.sqrt(j / next) * value;
			}
			double scaled = scale * value;
			double weight = 2.0 / (scaled * scaled);
			points[half] = 0.0;
			weights[half] = weight;
		}

		return new Pair4<>(points, weights);
	}
}
