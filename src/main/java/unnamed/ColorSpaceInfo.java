package unnamed;

/**
 * A source of code blocks read block by block: its components, its rows and columns of blocks, a block by
 * position, a component's code block (copied or internal), a tile component's subband tree, and the samples
 * computed for a block; its tile index is the {@link Counter2}'s.
 */
public interface ColorSpaceInfo extends Counter2 {

	int getComponentCount();

	int getNumRows();

	int getNumCols();

	/**
	 * The block at that row and column of blocks.
	 */
	BlockPosition getBlock(int row, int col);

	void computeSamples(int row, int col);

	/**
	 * Gives a copy of the component's code block data.
	 */
	jj2000.j2k.image.DataBlk getBlock(int component, int row, int col, BlockPosition position, jj2000.j2k.image.DataBlk block);

	/**
	 * Like getBlock, but the block may hold the source's internal data, so callers must not change
	 * it.
	 */
	jj2000.j2k.image.DataBlk getInternalBlock(int component, int row, int col, BlockPosition position, jj2000.j2k.image.DataBlk block);

	BlockPosition getComponentInfo(int tile, int component);
}
