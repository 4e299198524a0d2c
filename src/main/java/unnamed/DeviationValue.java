package unnamed;

/**
 * A photo's deviation from the curve, as a table cell holds it: the renderer colours it by its size.
 */
public class DeviationValue {
	/**
	 * The raw deviation; the renderer, not this class, picks the colour from it.
	 */
	private final double value;

	public DeviationValue(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
