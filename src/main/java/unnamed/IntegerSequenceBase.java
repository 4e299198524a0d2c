package unnamed;

/**
 * A named integer value of a fixed sequence (an enumeration that also takes unknown values).
 */
public class IntegerSequenceBase {
	private final int value;
	private final String name;

	protected IntegerSequenceBase(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object o) {
		// Only the exact class and the value count, not the name, so unknown values compare by
		// number.
		return o != null && o.getClass() == getClass() && ((IntegerSequenceBase) o).value == value;
	}

	public int hashCode() {
		// The hash uses the value alone, which matches equals.
		return value;
	}

	public String toString() {
		return name;
	}
}
