package unnamed;

/**
 * The derivative of a {@link ProductFunction}: the sum over its factors of the factor's
 * derivative times the other factors.
 */
public class ProductDerivative implements Function2 {
	private final ProductFunction product;

	public ProductDerivative(ProductFunction product) {
		this.product = product;
	}

	public double value(double x) {
		Function1[] f = product.functions;
		double sum = 0;
		for (int i = 0; i < f.length; i++) {
			// Product rule: for f·g·h at x the sum is f'gh + fg'h + fgh'. With no factors the
			// result is 0.
			double term = f[i].getDerivative().value(x);
			for (int j = 0; j < f.length; j++)
				if (j != i) term *= f[j].value(x);
			sum += term;
		}
		return sum;
	}
}
