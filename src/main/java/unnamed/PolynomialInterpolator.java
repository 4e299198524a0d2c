package unnamed;

/**
 * Polynomial through a set of (x, y) points. Values are computed with
 * Neville's algorithm; the canonical coefficients are built on demand from
 * the Lagrange form.
 */
public class PolynomialInterpolator implements Copyable {

	/** Coefficients of the polynomial. */
	private double[] coefficients;
	/** Abscissas of the interpolation points. */
	private final double[] abscissas;
	/** Function values at the interpolation points. */
	private final double[] ordinates;
	/** Whether the canonical representation of the function has been computed. */
	private boolean coefficientsComputed;

	public PolynomialInterpolator(double[] xout, double[] yout)
			throws IllegalArgumentException {
		checkDimensions(xout, yout);
		abscissas = new double[xout.length];
		ordinates = new double[yout.length];
		System.arraycopy(xout, 0, abscissas, 0, xout.length);
		System.arraycopy(yout, 0, ordinates, 0, yout.length);
		coefficientsComputed = false;
	}

	public void computeCoefficients() throws ArithmeticException {
		final int degree = getDegree() + 1;
		coefficients = new double[degree];

		// initialize the coefficients
		for (int k = 0; k < degree; ++k) {
			coefficients[k] = 0.0;
		}

		// build c(x) = (x - x(0)) (x - x(1)) ... (x - x(n))
		double[] c = new double[degree + 1];
		c[0] = 1.0;
		for (int i = 0; i < degree; ++i) {
			for (int j = i; j > 0; --j) {
				c[j] = c[j - 1] - c[j] * abscissas[i];
			}
			c[0] *= -abscissas[i];
			c[i + 1] = 1.0;
		}

		double[] tmp = new double[degree];
		for (int i = 0; i < degree; ++i) {

			// evaluate the Lagrange weight prod(x(i)-x(j))
			double iWeight = 1.0;
			for (int j = 0; j < degree; ++j) {
				if (i != j) {
					iWeight *= abscissas[i] - abscissas[j];
				}
			}
			if (iWeight == 0.0) {
				for (int j = 0; j < degree; ++j) {
					if ((i != j) && (abscissas[i] == abscissas[j])) {
						throw ExceptionFactory.createArithmeticException(
								ErrorKeys.IDENTICAL_ABSCISSAS, i,
								j, abscissas[i]);
					}
				}
			}

			// divide c(x) by (x - x(i)) and add the rescaled quotient
			final double fi = ordinates[i] / iWeight;
			tmp[degree - 1] = c[degree];
			coefficients[degree - 1] += fi * tmp[degree - 1];
			for (int j = degree - 2; j >= 0; --j) {
				tmp[j] = c[j + 1] + tmp[j + 1] * abscissas[i];
				coefficients[j] += fi * tmp[j];
			}
		}

		coefficientsComputed = true;
	}

	public static double interpolate(double[] xval, double[] yval, double x)
			throws DuplicateAbscissaException, IllegalArgumentException {
		checkDimensions(xval, yval);

		final int n = xval.length;
		final double[] x0 = new double[n];
		final double[] y0 = new double[n];

		// first steps of the algorithm
		int nearest = 0;
		double minDx = Double.POSITIVE_INFINITY;
		for (int i = 0; i < n; ++i) {
			x0[i] = yval[i];
			y0[i] = yval[i];
			double dx = TrigMath.abs(x - xval[i]);
			if (dx < minDx) {
				nearest = i;
				minDx = dx;
			}
		}

		// initial approximation of the function
		double y = yval[nearest];

		// successive interpolations
		for (int m = 1; m < n; ++m) {

			for (int i = 0; i < n - m; ++i) {

				// update the lower diagonal of the triangular algorithm
				final double xmi = xval[i] - x;
				final double xmim = xval[i + m] - x;
				double dx = xval[i] - xval[i + m];
				if (dx == 0.0) {
					throw new DuplicateAbscissaException(xval[m], m, m + i);
				}
				double c = (x0[i + 1] - y0[i]) / dx;
				// update the diagonal
				x0[i] = xmi * c;
				y0[i] = xmim * c;

			}

			// update the estimate of the function
			if (nearest < 0.5 * (n - m + 1)) {
				y += x0[nearest];
			} else {
				y += y0[--nearest];
			}

		}

		return y;

	}

	public int getDegree() {
		return abscissas.length - 1;
	}

	public double[] getOrdinates() {
		final double[] out = new double[ordinates.length];
		System.arraycopy(ordinates, 0, out, 0, ordinates.length);
		return out;
	}

	/**
	 * Check that both arrays have the same length and at least two points.
	 */
	public static void checkDimensions(final double[] x, final double[] y)
			throws IllegalArgumentException {

		if (x.length != y.length) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.DIMENSION_MISMATCH,
					x.length, y.length);
		}
		if (x.length < 2) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.INSUFFICIENT_POINTS,
					2, x.length);
		}

	}

	/**
	 * Compute an interpolated value for specified value.
	 * 
	 * @param x
	 *            Interpolation abscissa.
	 * @exception EvaluationException2
	 *                when two abscissas are equal
	 * @see #interpolate(double[], double[], double)
	 */
	public double value(double x) throws EvaluationException2 {
		try {
			return interpolate(abscissas, ordinates, x);
		} catch (DuplicateAbscissaException ex) {
			throw new EvaluationException2(x, ex.getMessagePattern(),
					new Object[] { ex.getFirstArgument(), ex.getSecondArgument() });
		}
	}

	public double[] getAbscissas() {
		final double[] out = new double[abscissas.length];
		System.arraycopy(abscissas, 0, out, 0, abscissas.length);
		return out;
	}

	/**
	 * Get the polynomial coefficients.
	 * 
	 * @return the coefficients a0, a1, ..., an such that a0 + a1 x + ... + an xn
	 *         reproduces the interpolation function.
	 * @throws ArithmeticException
	 *             if two abscissas are equal (see
	 *             {@link #computeCoefficients()}).
	 */
	public double[] getCoefficients() {

		if (!coefficientsComputed) {
			computeCoefficients();
		}

		double[] out = new double[coefficients.length];
		System.arraycopy(coefficients, 0, out, 0, coefficients.length);
		return out;
	}

}
