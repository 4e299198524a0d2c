package unnamed;

/**
 * Fits a natural cubic spline through points, or through values at equal steps.
 */
final class SplineFitter {

	/** The natural cubic spline through the points (x, y). */
	PolynomialSplineFunction fit(double[] x, double[] y) {
		return new CubicSplineInterpolator().interpolate(x, y);
	}

	/**
	 * One cubic for each of the {@code n} steps between {@code x[0..n]}, each taking its
	 * step's start to its end as its argument runs from 0 to 1.
	 */
	static CubicPolynomial[] fit(int n, float[] x) {
		// x needs n + 1 values and n must be at least 1.
		float[] gamma = new float[n + 1];
		float[] delta = new float[n + 1];
		float[] d = new float[n + 1];
		// Forward elimination of the natural-spline system for the end slopes d: 2d0 + d1 = 3(x1 -
		// x0), d(i-1) + 4di + d(i+1) = 3(x(i+1) - x(i-1)), and d(n-1) + 2dn = 3(xn - x(n-1)). For
		// n = 1, gamma is 0.5 and 2/3.
		gamma[0] = 0.5f;
		for (int i = 1; i < n; i++) {
			gamma[i] = 1 / (4 - gamma[i - 1]);
		}
		gamma[n] = 1 / (2 - gamma[n - 1]);
		delta[0] = 3 * (x[1] - x[0]) * gamma[0];
		for (int i = 1; i < n; i++) {
			delta[i] = (3 * (x[i + 1] - x[i - 1]) - delta[i - 1]) * gamma[i];
		}
		delta[n] = (3 * (x[n] - x[n - 1]) - delta[n - 1]) * gamma[n];
		d[n] = delta[n];
		// Back substitution, from the last slope down to the first.
		for (int i = n - 1; i >= 0; i--) {
			d[i] = delta[i] - gamma[i] * d[i + 1];
		}
		CubicPolynomial[] result = new CubicPolynomial[n];
		for (int i = 0; i < n; i++) {
			// Hermite form: the value at 0 is x[i], the value at 1 is x[i+1], and the slopes there
			// are d[i] and d[i+1].
			result[i] = new CubicPolynomial(x[i], d[i], 3 * (x[i + 1] - x[i]) - 2 * d[i] - d[i + 1],
					2 * (x[i] - x[i + 1]) + d[i] + d[i + 1]);
		}
		return result;
	}
}
