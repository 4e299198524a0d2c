package unnamed;

public class PowerBinaryOp implements BinaryOp {

	public double apply(double first, double second) {
		return MathUtil.pow(first, second);
	}

}
