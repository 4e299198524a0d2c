package unnamed;

/**
 * A value that stands for a number.
 */
public interface ConstantValue extends Value {
	/**
	 * The number this value stands for, as a double.
	 */
	double asDouble();
}
