package unnamed;

/**
 * This class provides a dimensionally independent tolerance comparison.
 * Each dimension is treated equally and the final return value is the
 * AND of the comparisons of all dimensions.
 */
public class ToleranceComparator implements ConvergenceChecker<Tile> {
	private static final double DEFAULT_RELATIVE_TOLERANCE = 1.1102230246251565E-14;
	private final double relativeTolerance;
	private static final double DEFAULT_ABSOLUTE_TOLERANCE = 2.2250738585072014E-306;
	private final double absoluteTolerance;

	public ToleranceComparator() {
		relativeTolerance = DEFAULT_RELATIVE_TOLERANCE;
		absoluteTolerance = DEFAULT_ABSOLUTE_TOLERANCE;
	}

	public ToleranceComparator(final double relativeTolerance, final double absoluteTolerance) {
		this.relativeTolerance = relativeTolerance;
		this.absoluteTolerance = absoluteTolerance;
	}

	/**
	 * iteration is not used. Only a.length entries are compared, so a shorter b throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean converged(final int iteration, final Tile v1, final Tile v2) {
		final double[] a = v1.toArray();
		final double[] b = v2.toArray();

		for (int i = 0; i < a.length; i++) {
			final double s = a[i], e = b[i];
			final double abserr = TrigMath.abs(s - e);

			final double relerr = TrigMath.max(TrigMath.abs(s),TrigMath.abs(e));
			// A pair fails only when it is outside both tolerances. For example, 1e6 against 1e6 +
			// 1e-9 passes, since 1e-9 is below 1e6 times the default relative tolerance.
			if (abserr > relerr * relativeTolerance && abserr > absoluteTolerance) {
				return false;
			}
		}

		return true;
	}
}
