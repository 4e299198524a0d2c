/*
 * Computes the decimal logarithm of its argument with Math.log10.
 */
package unnamed;

/** The decimal logarithm. */
public final class Log10Function extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.log10(x);
	}
}
