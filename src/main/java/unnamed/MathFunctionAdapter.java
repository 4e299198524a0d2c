package unnamed;

public class MathFunctionAdapter implements Function2 {
	public double apply(double d) {
		return MathUtil.exp(d);
	}
}
