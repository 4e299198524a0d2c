package unnamed;

/**
 * A bicubic spline through grid values with the given first and mixed derivatives.
 */
public class BivariateSplineFunction extends BicubicSpline {
	public BivariateSplineFunction(double[] x, double[] y, double[][] f, double[][] dFdX, double[][] dFdY, double[][] d2FdXdY) {
		// All six arrays go to the superclass in this order, with true.
		super(x, y, f, dFdX, dFdY, d2FdXdY, true);
	}
}
