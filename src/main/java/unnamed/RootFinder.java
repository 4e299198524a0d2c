package unnamed;

/**
 * Finds roots of polynomials with complex coefficients.
 */
public class RootFinder {

    /** {@link RootContext}. */
    public final RootContext context;

    /**
     * Private constructor.
     *
     * @param context the root context.
     */
    private RootFinder(final RootContext context) {
        this.context = context;
    }

    /**
     * @param context the root context.
     * @param o unused
     */
    public RootFinder(final RootContext context, final Object o) {
        this(context);
    }

    /**
     * Find all roots of a polynomial.
     *
     * @param coefficients the coefficients of the polynomial.
     * @param initial some initial guess.
     * @return the complete set of roots.
     * @throws NullArgumentException if input is null.
     * @throws EmptyInputException if the polynomial has degree zero.
     * @throws MaxEvaluationsException if the guessing algorithm failed.
     */
    public Complex[] findRoots(final Complex[] coefficients, final Complex initial)
        throws NullArgumentException, EmptyInputException, MaxEvaluationsException {
        if (coefficients == null) {
            throw new NullArgumentException();
        }
        final int n = coefficients.length - 1;
        if (n == 0) {
            throw new EmptyInputException(ErrorConstants.POLYNOMIAL_DEGREE_ZERO);
        }

        final Complex[] current = new Complex[n + 1];
        for (int i = 0; i <= n; ++i) {
            current[i] = coefficients[i];
        }

        final Complex[] coefficientz = new Complex[n];
        for (int n0 = 0; n0 < n; ++n0) {
            final Complex[] c = new Complex[n - n0 + 1];
            System.arraycopy(current, 0, c, 0, c.length);
            final Complex r = findRoot(c, initial);
            coefficientz[n0] = r;
            // deflate the polynomial by the root just found
            Complex oldc = current[n - n0];
            for (int j = n - n0 - 1; j >= 0; j--) {
                final Complex temp = current[j];
                current[j] = oldc;
                oldc = temp.add(oldc.multiply(r));
            }
        }
        return coefficientz;
    }

    /**
     * Determine whether a root is valid.
     * @param current first bound for the real part of the root.
     * @param eps second bound for the real part of the root.
     * @param c the candidate root.
     * @return whether the root is acceptable.
     */
    public boolean isAcceptable(final double current, final double eps, final Complex c) {
        if (context.isInRange(current, c.getReal(), eps)) {
            final double tolerance = MathOps.max(
                context.getRelativeAccuracy() * c.abs(), context.getAbsoluteAccuracy());
            return MathOps.abs(c.getImaginary()) <= tolerance ||
                c.abs() <= context.getFunctionValueAccuracy();
        }
        return false;
    }

    /**
     * Find a root of a polynomial.
     *
     * @param coefficients the coefficients of the polynomial.
     * @param initial some initial guess.
     *
     * @return the root.
     * @throws NullArgumentException if input is null.
     * @throws EmptyInputException if the polynomial has degree zero.
     * @throws MaxEvaluationsException if the guessing algorithm failed.
     */
    public Complex findRoot(final Complex[] coefficients, final Complex initial)
        throws NullArgumentException, EmptyInputException, MaxEvaluationsException {
        if (coefficients == null) {
            throw new NullArgumentException();
        }
        final int coefficientsLength = coefficients.length - 1;
        if (coefficientsLength == 0) {
            throw new EmptyInputException(ErrorConstants.POLYNOMIAL_DEGREE_ZERO);
        }
        final double eps = context.getAbsoluteAccuracy();
        final double sequentialRelTol = context.getRelativeAccuracy();
        final double sequentialAbsTol = context.getFunctionValueAccuracy();
        final Complex nc = new Complex(coefficientsLength, 0.0);
        final Complex nm1c = new Complex(coefficientsLength - 1, 0.0);
        Complex z = initial;
        Complex oldz = new Complex(Double.POSITIVE_INFINITY,
                Double.POSITIVE_INFINITY);
        while (true) {
            // Compute pv0/pv1/pv2 with Horner scheme
            Complex pv0 = coefficients[coefficientsLength];
            Complex pv1 = Complex.ZERO;
            Complex pv2 = Complex.ZERO;
            for (int j = coefficientsLength - 1; j >= 0; j--) {
                pv2 = pv1.add(z.multiply(pv2));
                pv1 = pv0.add(z.multiply(pv1));
                pv0 = coefficients[j].add(z.multiply(pv0));
            }
            pv2 = pv2.multiply(new Complex(2.0, 0.0));

            final double threshold = MathOps.max(sequentialRelTol *
                z.abs(), eps);
            if (z.subtract(oldz).abs() <= threshold) {
                return z;
            }
            if (pv0.abs() <= sequentialAbsTol) {
                return z;
            }

            final Complex pv1Divpv0 = pv1.divide(pv0);
            final Complex g = pv1Divpv0.multiply(pv1Divpv0);
            final Complex h = g.subtract(pv2.divide(pv0));
            final Complex zdelta = nm1c.multiply(nc.multiply(h)
                    .subtract(g)).sqrt();
            final Complex aa = pv1Divpv0.add(zdelta);
            final Complex bb = pv1Divpv0.subtract(zdelta);
            final Complex dz = aa.abs() > bb.abs() ? aa : bb;

            if (dz.equals(new Complex(0.0, 0.0))) {
                // Different starting point needed
                z = z.add(new Complex(eps, eps));
                oldz = new Complex(Double.POSITIVE_INFINITY,
                        Double.POSITIVE_INFINITY);
            } else {
                oldz = z;
                z = z.subtract(nc.divide(dz));
            }

            context.incrementEvaluationCount();
        }
    }
}
