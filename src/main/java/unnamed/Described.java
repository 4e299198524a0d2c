package unnamed;

/**
 * A value with its text, its title and the option flags of the node it was taken from
 * ({@link ContextualValue}).
 */
public interface Described {

	String getText();

	String getTitle();

	OptionFlags getContext();
}
