package unnamed;

/** A chunk at an offset of its file, as NodeComparator orders them; in the build, Chunk is a drawing's id chunk. */
public interface Chunk2 {
	/**
	 * The position in the file that NodeComparator orders chunks by.
	 */
	long getOffset();
}
