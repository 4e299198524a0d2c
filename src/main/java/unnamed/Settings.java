package unnamed;

/**
 * Settings of the key comparison; {@link #DEFAULTS} picks the key of a map entry.
 */
public class Settings {
	/**
	 * Zero is the only setting shown; it picks the entry's key.
	 */
	public static final int DEFAULTS = 0;
}
