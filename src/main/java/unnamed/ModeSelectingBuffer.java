package unnamed;

/**
 * The base of the JPEG 2000 decoder's dequantizer: the quantized code blocks' source, the number of bits of each
 * component after the inverse component transform, and the current tile (the index that its {@link Counter2} gives).
 */
public abstract class ModeSelectingBuffer extends DelegatingCounter {
	protected ColorSpaceInfo source;
	protected int[] outputSamples;
	protected int tileIndex;

	protected ModeSelectingBuffer(ColorSpaceInfo source, int[] outputSamples, CodingParams params) {
		super(source);
		this.source = source;
		this.outputSamples = outputSamples;
	}

	public int getTileIndex() {
		return tileIndex;
	}

	public void update(int x, int y) {
		super.update(x, y);
		tileIndex = getTotal();
	}

	public void reset() {
		super.reset();
		tileIndex = getTotal();
	}
}
