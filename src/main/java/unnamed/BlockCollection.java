package unnamed;

/** A list of blocks of a file, set once they are read. */
public abstract class BlockCollection {
	private ByteBlock2[] blocks;

	/**
	 * The array is kept as given, once the blocks are read.
	 */
	protected void setBlocks(ByteBlock2[] blocks) {
		this.blocks = blocks;
	}
}
