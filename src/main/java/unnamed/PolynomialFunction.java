package unnamed;

/**
 * A polynomial given by its coefficients, constant term first.
 */
public class PolynomialFunction extends Polynomial {
	/**
	 * Fixed serial version id for the serialized form of this subclass.
	 */
	private static final long serialVersionUID = 1L;

	public PolynomialFunction(double[] coefficients) {
		super(coefficients);
	}
}
