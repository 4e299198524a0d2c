package unnamed;

/**
 * A cell as the evaluation sees it: a {@link ComponentInfo} (the sheet's cell) under the name that
 * the evaluation's sheets and caches give it.
 */
public interface Element extends ComponentInfo {

	/** The key that stays the same for the same cell. */
	default Object getKey() {
		// getValue serves as the key, so one cell keeps one key.
		return getValue();
	}
}
