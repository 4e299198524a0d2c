package unnamed;

/**
 * An image source read block by block: its components, its rows and columns of blocks, a block by position,
 * and the samples computed for a block; its tile index is the {@link Counter2}'s.
 */
public interface ColorSpaceInfo extends Counter2 {

	int getComponentCount();

	int getNumRows();

	int getNumCols();

	BlockPosition getBlock(int row, int col);

	void computeSamples(int row, int col);
}
