/*
 * Computes an integral by Richardson extrapolation over the successive estimates that
 * SimpsonSampler returns for each order. Each constructor passes the order bounds to
 * IntegratorBase and also rejects a maximum order above MAX_ORDER. integrate keeps two rows of
 * extrapolated values and swaps them on every pass, so no row is allocated inside the loop. It
 * returns once two successive extrapolated values agree within the relative or the absolute
 * accuracy held by the base.
 */
package unnamed;

public class AdaptiveIntegrator2 extends IntegratorBase {
	public static final int MAX_ORDER = 32;

	public AdaptiveIntegrator2(int minOrder, int maxOrder)
			throws EvaluationException, DimensionException, BoundedRange {

		super(minOrder, maxOrder);
		// The super constructor runs first, so a maximum order of 40 passes the base checks and is
		// then rejected here with BoundedRange.
		if (maxOrder > MAX_ORDER) {
			throw new BoundedRange(maxOrder, MAX_ORDER, false);
		}
	}


	/**
	 * The defaults are a minimum order of 3 and a maximum of MAX_ORDER.
	 */
	public AdaptiveIntegrator2() {
		super(3, MAX_ORDER);
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public double integrate()
            throws ConvergenceException, WriteException {

        // Rows hold max order + 1 entries, so current[order] can be indexed for every order up to
        // the maximum.
        final int m = this.getMaxOrder() + 1;
        double[] previous = new double[m];
        double[] current = new double[m];

        final SimpsonSampler evaluator = new SimpsonSampler();

        // Initialize first step.
        current[0] = evaluator.evaluate(this, 0);
        // The order-0 estimate seeds olderValue, so the first convergence test has a value to
        // compare against.
        this.incrementSteps();
        double olderValue = current[0];

        double[] tmp;
        while (true) {
            final int order = this.getOrder();
            // Swap the pointers so the current row is recycled
            tmp = previous;
            previous = current;
            current  = tmp;
            current[0] = evaluator.evaluate(this, order);
            this.incrementSteps();
            // Richardson extrapolation.
            long factor = 1, pow;
            // Column i divides by 4^i - 1: 3 for i=1, 15 for i=2 and 63 for i=3. Each column
            // refines the one to its left using the previous row.
            for (int i = 1; i <= order; i++) {
                factor <<= 2;
                pow = factor - 1;
                current[i] = current[i - 1] + (current[i - 1] - previous[i - 1]) / pow;
            }

            final double newerValue = current[order];
            // Below the minimum order the loop only extrapolates further. For example, with
            // olderValue 1.0, newerValue 1.001 and relative accuracy 1e-3, the tolerance is about
            // 1.0005e-3 and the error is 1e-3, so the method returns.
            if (order >= this.getMinOrder()) {
                final double absoluteError = MathFunctions.abs(newerValue - olderValue);
                final double relativeError = this.getRelativeAccuracy()
                        * (MathFunctions.abs(olderValue) + MathFunctions.abs(newerValue)) * 0.5;
                if ((absoluteError <= relativeError) ||
                        (absoluteError <= this.getAbsoluteAccuracy())) {
                    return newerValue;
                }
            }
            // The return is the loop's only exit, so the loop ends only when a test passes or a
            // called method throws.
            olderValue = newerValue;
        }
    }

    public AdaptiveIntegrator2(double relativeAccuracy, double absoluteAccuracy, int minOrder, int maxOrder)
			throws EvaluationException, DimensionException, BoundedRange {
		super(relativeAccuracy, absoluteAccuracy, minOrder, maxOrder);
		if (maxOrder > MAX_ORDER) {
			throw new BoundedRange(maxOrder, MAX_ORDER, false);
		}
	}
}
