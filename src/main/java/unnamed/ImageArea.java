package unnamed;

/**
 * A stage of the JPEG 2000 encoder that hands on the code blocks of the quantized image: the quantizer, and the stages
 * after it, which ask it the largest magnitude of each component.
 */
public abstract class ImageArea extends AbstractTileLayout implements CodeBlockSource {
	/** The wavelet transform whose code blocks are quantized. */
	protected IntHpaOps source;

	protected ImageArea(IntHpaOps source) {
		super(source);
		this.source = source;
	}

	/** The number of magnitude bits of the component's coefficients in the current tile. */
	public int getMaxShift(int component) {
		// The same count as bitsForLevel, which subclasses define.
		return bitsForLevel(component);
	}

	public abstract int bitsForLevel(int component);

	public abstract CodingParameter quantize(int component, CodingParameter block);

	public abstract boolean isReversible(int tile, int component);

	public CodingParameter getShiftedBlock(int component, CodingParameter block) {
		return quantize(component, block);
	}

	public boolean hasTileComponent(int tile, int component) {
		return isReversible(tile, component);
	}

	public int getOriginX() {
		// The code-block grid's origin comes from the wavelet transform; quantizing does not move
		// it.
		return source.getCbULX();
	}

	public int getOriginY() {
		return source.getCbULY();
	}

	/** The root of the subband tree of the tile component. */
	public WaveletNode getTreeRoot(int tile, int component) {
		// Quantizing keeps the transform's subband tree, so the source's tree is handed on.
		return source.getTreeRoot(tile, component);
	}

	public WaveletNode getTileComponent(int tile, int component) {
		return getTreeRoot(tile, component);
	}
}
