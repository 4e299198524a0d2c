package unnamed;

/**
 * A cell as the evaluation sees it.
 */
public interface Element {

	/** The key that stays the same for the same cell. */
	Object getKey();
}
