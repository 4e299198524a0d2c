package unnamed;

/** A subband of the wavelet decoder's tree (of a tile component), as {@link Grid2#getCell} gives it. */
public class BlockPosition {
	/** The resolution level (of the root: the number of levels) and the subband's index in it. */
	public int row;
	/**
	 * col pairs with row above: together they name one subband of the tree.
	 */
	public int col;
	/** The decomposition level, the analysis gain's exponent and the coefficients' magnitude bits. */
	public int levelShift;
	public int exponentOffset;
	public int magnitudeBits;
}
