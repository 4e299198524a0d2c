package unnamed;

/**
 * A function made of one polynomial per interval between its knots.
 */
public class PolynomialSplineFunction extends SplineFunction {
	public PolynomialSplineFunction(double[] knots, PolynomialFunction[] polynomials) {
		// Both arrays are passed unchanged to the SplineFunction constructor.
		super(knots, polynomials);
	}
}
