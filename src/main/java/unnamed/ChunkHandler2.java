package unnamed;

/**
 * Takes the records of a workbook stream one by one as {@link ChunkParser2} reads them; a non-zero result stops
 * the reading. (The name {@code ChunkHandler} is a box reader here.)
 */
public interface ChunkHandler2 {

	/**
	 * Return zero to go on; any other value ends the reading.
	 */
	short handle(Header record) throws ChunkException;
}
