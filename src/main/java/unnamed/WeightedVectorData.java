/*
 * Holds a value array and weight as they are serialized, and on deserialization replaces itself
 * with a WeightedVector built from them.
 */
package unnamed;

import java.io.Serializable;

/**
 * The serialized form of a {@link WeightedVector}.
 */
public class WeightedVectorData implements Serializable {
	private static final long serialVersionUID = 1L;
	private final double[] values;
	private final double weight;

	public WeightedVectorData(double[] values, double weight) {
		// The array is stored as passed, not cloned, so later changes by the caller show in the
		// serialized form.
		this.values = values;
		this.weight = weight;
	}

	private Object readResolve() {
		return new WeightedVector(values, weight, false);
	}
}
