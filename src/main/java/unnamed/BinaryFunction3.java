/*
 * Delegates two-argument evaluation unchanged to IntMath.compute.
 */
package unnamed;

public final class BinaryFunction3 extends BinaryFunction {

	@Override
	public double apply(final double meanFirst, final double stdSecond) {
		return IntMath.compute(meanFirst, stdSecond);
	}
}
