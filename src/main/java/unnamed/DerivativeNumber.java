package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A value with its derivatives up to an order with respect to its free parameters, kept as
 * Taylor coefficients (each partial derivative divided by the factorials of its orders), one for each
 * multi-index of orders: first by total order, the free parameters' own order giving the rest.
 */
public class DerivativeNumber {
	private final int parameters;
	private final int order;
	private final int[][] index;
	private final double[] taylor;

	/** A constant. */
	public DerivativeNumber(int parameters, int order, double value) {
		// taylor[0] holds the value, since the first multi-index is all zeros.
		this(parameters, order, new double[indices(parameters, order).length], (Void) null);
		taylor[0] = value;
	}

	/** The free parameter of the given index itself at the given value. */
	public DerivativeNumber(int parameters, int order, int index, double value) {
		this(parameters, order, value);
		// Order zero has no first-order entries, so only the value is set.
		if (order > 0) taylor[position(unit(index))] = 1;
	}

	/** A number from its value and partial derivatives, in the order of the multi-indices. */
	public DerivativeNumber(int parameters, int order, double... derivatives) {
		// Each derivative is divided by the factorials of its orders: 12 at (2, 1) is stored as 12
		// / (2! 1!) = 6.
		this(parameters, order, derivatives.clone(), (Void) null);
		if (derivatives.length != taylor.length) throw new DimensionException3(derivatives.length, taylor.length);
		for (int i = 0; i < taylor.length; i++)
			for (int k : index[i])
				for (int m = 2; m <= k; m++) taylor[i] /= m;
	}

	private DerivativeNumber(int parameters, int order, double[] taylor, Void raw) {
		this.parameters = parameters;
		this.order = order;
		this.index = indices(parameters, order);
		this.taylor = taylor;
	}

	/** The multi-indices of the given number of free parameters up to the given total order. */
	private static int[][] indices(int parameters, int order) {
		// k counts down, so the first parameter's higher orders come first: for two parameters up
		// to order 2 the order is (0,0), (1,0), (0,1), (2,0), (1,1), (0,2).
		List<int[]> all = new ArrayList<int[]>();
		// With zero parameters a single slot is still used, giving order + 1 entries.
		for (int total = 0; total <= order; total++) addIndices(all, new int[Math.max(parameters, 1)], 0, total);
		return all.toArray(new int[0][]);
	}

	private static void addIndices(List<int[]> all, int[] current, int at, int left) {
		if (at == current.length - 1) {
			current[at] = left;
			all.add(current.clone());
			return;
		}
		for (int k = left; k >= 0; k--) {
			current[at] = k;
			addIndices(all, current, at + 1, left - k);
		}
	}

	private int position(int[] orders) {
		for (int i = 0; i < index.length; i++)
			if (Arrays.equals(index[i], orders)) return i;
		// -1 when the orders exceed the total order or have the wrong length.
		return -1;
	}

	private int[] unit(int parameter) {
		int[] orders = new int[index[0].length];
		orders[parameter] = 1;
		return orders;
	}

	private DerivativeNumber with(double[] t) {
		return new DerivativeNumber(parameters, order, t, (Void) null);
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

	/** The n-th derivative (of a number of one free parameter). */
	public double getDerivative(int n) {
		return getPartialDerivative(n);
	}

	/** The partial derivative of the given order in each free parameter. */
	public double getPartialDerivative(int... orders) {
		if (orders.length != index[0].length) throw new DimensionException3(orders.length, index[0].length);
		int i = position(orders);
		// Orders summing past this number's order are not kept.
		if (i < 0) throw new DimensionException3(Arrays.stream(orders).sum(), order);
		double f = taylor[i];
		for (int k : orders)
			for (int m = 2; m <= k; m++) f *= m;
		return f;
	}

	public DerivativeNumber add(double a) {
		// Adding a constant changes only the value.
		double[] t = taylor.clone();
		t[0] += a;
		return with(t);
	}

	public DerivativeNumber add(DerivativeNumber b) {
		// Both operands must share the order and parameter count so their coefficient arrays line
		// up.
		if (b.order != order) throw new DimensionException3(b.order, order);
		double[] t = taylor.clone();
		if (b.parameters != parameters) throw new DimensionException3(b.parameters, parameters);
		for (int i = 0; i < t.length; i++) t[i] += b.taylor[i];
		return with(t);
	}

	public DerivativeNumber multiply(double a) {
		double[] t = taylor.clone();
		for (int i = 0; i < t.length; i++) t[i] *= a;
		return with(t);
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
		if (b.parameters != parameters) throw new DimensionException3(b.parameters, parameters);
		return with(product(taylor, b.taylor));
	}

	/** The function whose derivatives at this value are f[0] (its value), f[1], ... applied to this number. */
	public DerivativeNumber compose(double... f) {
		double[] h = taylor.clone();
		// h is the number minus its value; the result is the Taylor series of f in powers of h.
		h[0] = 0;
		double[] power = new double[taylor.length];
		power[0] = 1;
		double[] t = new double[taylor.length];
		double factorial = 1;
		for (int k = 0; k <= order && k < f.length; k++) {
			if (k > 0) {
				factorial *= k;
				power = product(power, h);
			}
			// Adds f[k] / k! * h^k. The loop stops at the order, since higher powers of h drop out
			// in product, or at f.length when fewer derivatives are given.
			for (int i = 0; i < t.length; i++) t[i] += f[k] / factorial * power[i];
		}
		return with(t);
	}

	/** The Taylor coefficients of a product, up to this number's order. */
	private double[] product(double[] a, double[] b) {
		double[] t = new double[taylor.length];
		int[] sum = new int[index[0].length];
		for (int i = 0; i < t.length; i++) {
			// Zero coefficients are skipped; each pair costs a linear position search, so a
			// product is cubic in the array length.
			if (a[i] == 0) continue;
			for (int j = 0; j < t.length; j++) {
				for (int p = 0; p < sum.length; p++) sum[p] = index[i][p] + index[j][p];
				int k = position(sum);
				// Sums above the total order have no index and are dropped, which truncates the
				// series.
				if (k >= 0) t[k] += a[i] * b[j];
			}
		}
		return t;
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
		return with(taylor.clone());
	}

	/** The derivatives of sine at this value, starting from the shift-th one. */
	private double[] sineDerivatives(int shift) {
		double[] f = new double[order + 1];
		// The k-th derivative of sine is sin(x + k pi / 2); a shift of 1 starts at cosine.
		for (int k = 0; k <= order; k++) f[k] = Math.sin(taylor[0] + (k + shift) * Math.PI / 2);
		return f;
	}
}
