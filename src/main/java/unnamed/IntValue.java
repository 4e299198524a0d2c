package unnamed;

/**
 * Specifies value of component.
 */
public class IntValue extends LayoutConstraint {
	/**
	 * Initialize constraint with value.
	 * @param arg value
	 */
	public IntValue(Integer arg) {
		super(arg);
	}

	/**
	 * Initialize constraint with value.
	 * @param i value
	 */
	public IntValue(int i) {
		this(Integer.valueOf(i));
	}

	public int intValue() {
		return (Integer) value;
	}
}
