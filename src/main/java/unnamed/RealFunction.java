package unnamed;

/**
 * A real function of one variable.
 */
public interface RealFunction extends RealFunction2 {
	double evaluate(double x) throws MathException;
}
