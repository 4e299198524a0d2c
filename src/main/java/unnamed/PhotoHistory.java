package unnamed;

/** A photo's recorded luminance change, which the deflicker weighs in. */
public class PhotoHistory {

	/**
	 * Fixed at construction; the class has no setter.
	 */
	private final double value;

	public PhotoHistory(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
