package unnamed;

import java.io.Serializable;

@Deprecated
public class WeightedArray extends Pair4<double[], Double> implements Serializable {
	private static final long VERSION = 20120513L;

	/**
	 * @param values Data.
	 * @param weight Associated weight.
	 */
	public WeightedArray(double[] values, double weight) {
		this(values, weight, true);
	}

	/**
	 * @param values Data.
	 * @param weight Associated weight.
	 * @param copyArray Whether to perform a copy of the {@code values} array.
	 */
	public WeightedArray(double[] values,
						 double weight,
						 boolean copyArray) {
		super(copyArray ? (values == null ? null : values.clone()) : values,
				Double.valueOf(weight));
	}

	/**
	 * Gets this weighted array.
	 *
	 * @return the multi-dimensional coordinates.
	 */
	public double[] getArray() {
		return getFirst();
	}

	/**
	 * Gets this weighted array.
	 *
	 * @return a copy of the multi-dimensional coordinates.
	 */
	public double[] getValues() {
		final double[] v = getFirst();
		return v == null ? null : v.clone();
	}

	/**
	 * @return the replacement {@link WeightedVector2} instance.
	 */
	private Object toReplacement() {
		return new WeightedVector2(getFirst(), getSecond().doubleValue());
	}
}
