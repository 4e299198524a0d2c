package unnamed;

public final class RoundingFunction extends UnaryFunction {
	// Rounding (a - 0.5) rounds the value down to an integer.
	@Override
	public double value(final double a) {
		return Math.round(a - 0.5);
	}
}
