package unnamed;

/**
 * The header of a layered image: its size in pixels and the bits of each sample.
 */
public class LayoutNode {

	/**
	 * Set once in the constructor with no range check, so zero or negative values pass.
	 */
	public final int width;
	public final int height;
	public final int bitsPerSample;

	public LayoutNode(int width, int height, int bitsPerSample) {
		this.width = width;
		this.height = height;
		this.bitsPerSample = bitsPerSample;
	}
}
