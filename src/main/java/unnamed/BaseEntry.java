package unnamed;

/**
 * An entry that carries a number (its index among the entries of its holder).
 */
public abstract class BaseEntry {

	protected final int value;

	protected BaseEntry(int value) {
		// Fixed at construction; subclasses read it directly.
		this.value = value;
	}
}
