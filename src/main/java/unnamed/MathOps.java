/*
 * Static helpers that hand each argument straight to the java.lang.Math method of the same kind;
 * the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Elementary functions of the root finders and samplers. */
public final class MathOps {

	private MathOps() {
	}

	public static double abs(final double x) {
		return Math.abs(x);
	}

	public static double sqrt(final double x) {
		return Math.sqrt(x);
	}

	public static double random() {
		return Math.random();
	}

	public static double max(final double a, final double b) {
		return Math.max(a, b);
	}

	public static double min(final double a, final double b) {
		return Math.min(a, b);
	}

	public static double log(final double x) {
		return Math.log(x);
	}

	public static double log1p(final double x) {
		return Math.log1p(x);
	}

	/** @return exp(x) - 1 */
	public static double apply(final double x) {
		// Math.expm1 keeps its precision for x near zero, where exp(x) - 1 would cancel: x = 1e-20
		// gives 1e-20 here but 0 by subtraction.
		return Math.expm1(x);
	}

	public static double exp(final double x) {
		return Math.exp(x);
	}
}
