package unnamed;

/**
 * Something that can write a description of itself.
 */
public interface Buildable {
	/**
	 * Writes this object's description into the given builder.
	 */
	void check(ElementBuilder builder);
}
