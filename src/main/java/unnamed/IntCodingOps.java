package unnamed;

/**
 * Operations on int values and {@link CodingParameter}s.
 */
public interface IntCodingOps extends BaseOperations {

	/**
	 * Returns a {@link CodingParameter} for the given position.
	 */
	CodingParameter getValue(int l2v, CodingParameter v0);

	/**
	 * Combines two int values.
	 */
	int combine(int key, int v);

	/**
	 * Maps a single int value.
	 */
	int unpack(int key);

	/**
	 * Returns a {@link CodingParameter} derived from the given one at the given position.
	 */
	CodingParameter withValue(int l2v, CodingParameter v0);
}
