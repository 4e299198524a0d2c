package unnamed;

/**
 * An adapter converts function in `MathOps` into `Function2`.
 */
public class ScalarFunctionAdapter implements Function2 {
	public double value(double t) {
		return MathOps.apply(t);
	}
}
