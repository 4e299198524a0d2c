/*
 * Returns the arc tangent of x, in radians, using Math.atan.
 */
package unnamed;

public final class ArcTangent extends UnaryFunction {

	@Override
	public double value(double x) {
		return Math.atan(x);
	}
}
