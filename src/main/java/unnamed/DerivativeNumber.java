package unnamed;

/**
 * A value with its derivatives up to an order with respect to one free parameter, kept as
 * Taylor coefficients (the k-th derivative divided by k!).
 */
public class DerivativeNumber {
	private final int parameters;
	private final int order;
	private final double[] taylor;

	/** A constant. */
	public DerivativeNumber(int parameters, int order, double value) {
		this(parameters, order, new double[order + 1]);
		taylor[0] = value;
	}

	/** The free parameter itself at the given value. */
	public DerivativeNumber(int parameters, int order, int index, double value) {
		this(parameters, order, value);
		if (order > 0) taylor[1] = 1;
	}

	private DerivativeNumber(int parameters, int order, double[] taylor) {
		if (parameters > 1) throw new DimensionException3(parameters, 1);
		this.parameters = parameters;
		this.order = order;
		this.taylor = taylor;
	}

	public int getParameterCount() {
		return parameters;
	}

	public int getOrder() {
		return order;
	}

	public double getValue() {
		return taylor[0];
	}

	/** The n-th derivative. */
	public double getDerivative(int n) {
		double f = taylor[n];
		for (int k = 2; k <= n; k++) f *= k;
		return f;
	}

	public DerivativeNumber add(double a) {
		double[] t = taylor.clone();
		t[0] += a;
		return new DerivativeNumber(parameters, order, t);
	}

	public DerivativeNumber add(DerivativeNumber b) {
		if (b.order != order) throw new DimensionException3(b.order, order);
		double[] t = taylor.clone();
		for (int i = 0; i <= order; i++) t[i] += b.taylor[i];
		return new DerivativeNumber(parameters, order, t);
	}

	public DerivativeNumber multiply(double a) {
		double[] t = taylor.clone();
		for (int i = 0; i <= order; i++) t[i] *= a;
		return new DerivativeNumber(parameters, order, t);
	}

	/** The numbers of this kind (parameters and order), with their zero and one. */
	public ElementField<DerivativeNumber> getField() {
		return new ElementField<DerivativeNumber>() {
			public DerivativeNumber getZero() {
				return new DerivativeNumber(parameters, order, 0);
			}

			public DerivativeNumber getOne() {
				return new DerivativeNumber(parameters, order, 1);
			}
		};
	}

	public DerivativeNumber subtract(double a) {
		return add(-a);
	}

	public DerivativeNumber multiply(DerivativeNumber b) {
		if (b.order != order) throw new DimensionException3(b.order, order);
		double[] t = new double[order + 1];
		for (int i = 0; i <= order; i++)
			for (int j = 0; i + j <= order; j++) t[i + j] += taylor[i] * b.taylor[j];
		return new DerivativeNumber(parameters, order, t);
	}

	/** The function whose derivatives at this value are f[0] (its value), f[1], ... applied to this number. */
	public DerivativeNumber compose(double... f) {
		double[] h = taylor.clone();
		h[0] = 0;
		double[] power = new double[order + 1];
		power[0] = 1;
		double[] t = new double[order + 1];
		double factorial = 1;
		for (int k = 0; k <= order && k < f.length; k++) {
			if (k > 0) {
				factorial *= k;
				double[] next = new double[order + 1];
				for (int i = 0; i <= order; i++)
					for (int j = 1; i + j <= order; j++) next[i + j] += power[i] * h[j];
				power = next;
			}
			for (int i = 0; i <= order; i++) t[i] += f[k] / factorial * power[i];
		}
		return new DerivativeNumber(parameters, order, t);
	}

	public DerivativeNumber sin() {
		return compose(sineDerivatives(0));
	}

	public DerivativeNumber cos() {
		return compose(sineDerivatives(1));
	}

	/** {@link MathUtil#transform(double)} (the ulp, a step function) of this number: its derivatives are zero. */
	public DerivativeNumber transform() {
		return new DerivativeNumber(parameters, order, MathUtil.transform(taylor[0]));
	}

	public DerivativeNumber copy() {
		return new DerivativeNumber(parameters, order, taylor.clone());
	}

	/** The derivatives of sine at this value, starting from the shift-th one. */
	private double[] sineDerivatives(int shift) {
		double[] f = new double[order + 1];
		for (int k = 0; k <= order; k++) f[k] = Math.sin(taylor[0] + (k + shift) * Math.PI / 2);
		return f;
	}
}
