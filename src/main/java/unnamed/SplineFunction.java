package unnamed;

/**
 * A function made of one polynomial per interval between its knots.
 */
public class SplineFunction extends PiecewisePolynomial {
	public SplineFunction(double[] knots, Polynomial[] polynomials) {
		super(knots, polynomials);
	}

	/** The natural cubic spline through the points (x, y). */
	public SplineFunction(double[] x, double[] y) {
		// The knots are x itself, with one polynomial per interval between consecutive x.
		this(x, new CubicSplineInterpolator().interpolate(x, y).getPolynomials());
	}
}
