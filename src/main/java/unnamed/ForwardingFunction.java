package unnamed;

/** Hands its argument on unchanged. */
public final class ForwardingFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		// NaN and infinities pass through unchanged as well.
		return x;
	}
}
