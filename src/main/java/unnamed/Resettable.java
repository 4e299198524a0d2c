package unnamed;

/** Something that can be brought back to its first state. */
public interface Resettable {

	/**
	 * Works in place; it takes no arguments and returns nothing.
	 */
	void reset();
}
