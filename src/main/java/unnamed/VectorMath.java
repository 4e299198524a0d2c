package unnamed;

/**
 * Operations on arrays of numbers.
 */
public final class VectorMath {
	/**
	 * Only static methods; no instances.
	 */
	private VectorMath() {
	}

	/** A new array of the values times the factor. */
	public static double[] scale(double[] values, double factor) {
		// The input array is left unchanged; an empty array gives an empty result.
		double[] out = new double[values.length];
		for (int i = 0; i < out.length; i++) out[i] = values[i] * factor;
		return out;
	}
}
