package unnamed;

/**
 * Names of tags and helpers that turn functions into other kinds of functions.
 */
public final class TagNames {
	private TagNames() {
	}

	/** The function x -> op(x, second). */
	public static Function2 scalarOp(final BinaryOp op, final double second) {
		return x -> op.apply(x, second);
	}

	/** The function at n points from min on, max - min apart in n steps. */
	public static double[] sample(Range f, double min, double max, int n) {
		// n must be at least 1, and min must lie below max.
		if (n <= 0) throw new EvaluationException(ErrorConstants.NOT_POSITIVE_COUNT, n);
		if (min >= max) throw new BoundedRange(ErrorConstants.LOWER_NOT_BELOW_UPPER, min, max, false);
		double[] s = new double[n];
		// max itself is never sampled: min 0, max 1 and n 4 give 0, 0.25, 0.5, 0.75.
		double step = (max - min) / n;
		for (int i = 0; i < n; i++) s[i] = f.value(min + i * step);
		return s;
	}

	/** The function f, its derivative worked out from f's derivative numbers. */
	public static DifferentiableFunction wrap(final FilterStage f) {
		return new DifferentiableFunction() {
			@Override
			public double value(double x) {
				return f.value(x);
			}

			@Override
			public Function2 derivative() {
				// Evaluates f on a derivative number at x and reads its first derivative.
				return x -> f.applyFilter(new DerivativeNumber(1, 1, 0, x)).getDerivative(1);
			}
		};
	}

	public static String decode(String s) {
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}

	public static String get(String s) {
		return s;
	}
}
