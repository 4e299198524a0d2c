package unnamed;

import java.io.Serializable;

/** The serialized form of a weighted array: its values and weight. */
public class WeightedVector2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private final double[] values;
	private final double weight;

	public WeightedVector2(final double[] values, final double weight) {
		// Copied so later changes to the caller's array do not reach the saved form; null stays
		// null.
		this.values = values == null ? null : values.clone();
		this.weight = weight;
	}

	private Object readResolve() {
		// Deserializing gives a WeightedArray built from the saved values and weight.
		return new WeightedArray(values, weight, false);
	}
}
