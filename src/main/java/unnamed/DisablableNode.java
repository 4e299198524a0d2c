package unnamed;

/**
 * A tree node that may be shown disabled.
 */
public interface DisablableNode {
	/**
	 * True to show the node disabled; false shows it normally.
	 */
	boolean isDisabled();
}
