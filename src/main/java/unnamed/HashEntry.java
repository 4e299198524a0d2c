package unnamed;

/**
 * One entry of a {@link HashIndex} chain.
 */
public class HashEntry {
	public Object key;
	public Object value;
	public HashEntry next;

	/** The key for {@link Settings#DEFAULTS}, else the value. */
	public Object getValue(int part) {
		// Settings.DEFAULTS selects the key, and any other part number selects the value.
		return part == Settings.DEFAULTS ? key : value;
	}

	/** {@link #getValue(int)} under the name {@link ScaledGenerator} calls. */
	public Object nextBits(int part) {
		return getValue(part);
	}
}
