package unnamed;

/**
 * The kinds of entry a {@link TypeSource} names.
 */
public enum EntryType {
	/**
	 * HEADER and DEFAULT are the only kinds of entry.
	 */
	HEADER,
	DEFAULT
}
