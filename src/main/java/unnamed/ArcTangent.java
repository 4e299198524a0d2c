package unnamed;

public final class ArcTangent extends UnaryFunction {

	@Override
	public double arctan(double x) {
		return Math.atan(x);
	}
}
