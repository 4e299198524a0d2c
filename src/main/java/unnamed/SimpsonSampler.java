package unnamed;

/** Trapezoid sums of a function over an interval, each stage halving the step of the one before. */
public class SimpsonSampler {

	/**
	 * The last stage's sum: stage n builds on stage n - 1, so stages must be asked for in order
	 * from 0.
	 */
	private double sum;

	/**
	 * Computes stage n of the trapezoid rule: stage 0 takes the two ends,
	 * stage n adds 2^(n-1) new midpoints to the sum of stage n-1.
	 */
	public double sample(final Copyable f, final double min, final double max, final int n)
			throws EvaluationException2 {
		if (n == 0) {
			sum = 0.5 * (max - min) * (f.value(min) + f.value(max));
			return sum;
		}
		// Example: n = 3 gives 4 new midpoints, spaced (max - min) / 4 apart.
		final long points = 1L << (n - 1);
		final double spacing = (max - min) / points;
		double x = min + 0.5 * spacing;
		double total = 0;
		for (long i = 0; i < points; i++) {
			total += f.value(x);
			x += spacing;
		}
		// Half the old sum plus the new midpoints at the new step: the trapezoid sum with the step
		// halved.
		sum = 0.5 * (sum + total * spacing);
		return sum;
	}

	/** Stage n of the trapezoid rule for the function and interval of the integrator, which counts the evaluations. */
	public double evaluate(final IntegratorBase integrator, final int n) {
		try {
			return sample(integrator::computeObjectiveValue, integrator.getMin(), integrator.getMax(), n);
		} catch (final EvaluationException2 e) {
			// Rethrown unchecked, with the same message pattern and arguments.
			throw new LocalizedStateException(e, e.getPattern(), e.getArguments());
		}
	}
}
