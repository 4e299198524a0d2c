package unnamed;

/**
 * A numbered, named option that says whether it is valid.
 */
public abstract class BaseOption {
	public final int value;
	public final String name;

	protected BaseOption(int value, String name) {
		this.value = value;
		this.name = name;
	}

	/**
	 * Each subclass decides validity; value and name are fixed at construction.
	 */
	public abstract boolean isValid();

	public String toString() {
		return name;
	}
}
