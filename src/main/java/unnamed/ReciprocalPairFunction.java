/*
 * Evaluates a two-parameter function through PairMath.value and gives the reciprocal pair 1/(p0 -
 * x), 1/(p1 - x), after checking the parameters.
 */
package unnamed;

/**
 * A function of two parameters whose reciprocals are
 * {@code 1 / (p0 - x)} and {@code 1 / (p1 - x)}.
 */
public class ReciprocalPairFunction implements ParametricFunction {

	@Override
	public double evaluate(final double x, final double ... parameters)
			throws NullArgumentException, DimensionException3 {
		checkArguments(parameters);
		return PairMath.value(x, parameters[0], parameters[1]);
	}

	@Override
	public double[] reciprocals(final double x, final double ... parameters)
			throws NullArgumentException, DimensionException3 {
		checkArguments(parameters);
		final double a = parameters[0];
		final double b = parameters[1];
		// With x = 1, p0 = 3 and p1 = 5, this gives {0.5, 0.25}.
		return new double[] {
			 1 / (a - x), 1 / (b - x)
		};
	}

	/**
	 * Rejects a null array and any length other than two.
	 */
	private void checkArguments(final double[] parameters)
			throws NullArgumentException, DimensionException3 {
		if (parameters == null) {
			throw new NullArgumentException();
		}
		if (parameters.length != 2) {
			throw new DimensionException3(parameters.length, 2);
		}
	}

}
