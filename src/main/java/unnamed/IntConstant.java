/*
 * Holds one immutable double; every numeric getter returns it through asDouble, and DEFAULT is the
 * same object as ZERO.
 */
package unnamed;

/**
 * A number value.
 */
public final class IntConstant implements ConstantValue {
	public static final IntConstant ZERO = new IntConstant(0);
	public static final IntConstant DEFAULT = ZERO;

	/**
	 * The value is a double and is never rounded.
	 */
	private final double value;

	public IntConstant(double value) {
		this.value = value;
	}

	public double asDouble() {
		return value;
	}

	public double doubleValue() {
		return asDouble();
	}

	public double getNumber() {
		return asDouble();
	}

	public double getValue() {
		return asDouble();
	}

	public double getNumericValue() {
		return asDouble();
	}

	public double getNumberValue() {
		return asDouble();
	}

	/**
	 * Gives the class name and value, as in unnamed.IntConstant[2.5].
	 */
	public String toString() {
		return getClass().getName() + "[" + value + "]";
	}
}
