package unnamed;

/** A source of the code blocks of a tile component, with the subband tree they belong to. */
public interface CodeBlockSource {
	/** The origin of the code-block partition. */
	int getOriginX();

	/**
	 * Pairs with getOriginX as the corner the code-block grid starts from.
	 */
	int getOriginY();

	/** The root of the subband tree of the tile component. */
	WaveletNode getTileComponent(int tile, int component);

	/** The next code block of the component, or null when there is none. */
	CodingParameter getShiftedBlock(int component, CodingParameter block);

	/** Whether the tile component's coefficients are coded reversibly. */
	boolean hasTileComponent(int tile, int component);
}
