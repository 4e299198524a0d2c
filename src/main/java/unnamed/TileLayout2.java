/*
 * Holds tile width and height, both 100 by default, and per-axis offset arrays for an image
 * element. setOffsets stores copies, so later edits to the caller's arrays don't reach the layout,
 * while the getters return the stored arrays themselves.
 */
package unnamed;

//! Specifies tiling info for the elements
public class TileLayout2 extends ImageElement {
	public int[]	xOffsets;
	public int[]	yOffsets;
	public int	width = 100;
	public int	height = 100;

	public int[] getYOffsets() {
		return yOffsets;
	}

	public TileLayout2(ImageElement parent, IntQuad bounds) {
		super(parent, bounds);
	}

	/**
	 * A null offsets array throws a NullPointerException at offsets.length.
	 */
	private int[] copyArray(int[] offsets) {
		int [] copy = new int [offsets.length];

		for (int i=0; i < offsets.length; i++)
			copy[i] = offsets[i];
		
		return copy;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setOffsets(int[] xOffsets, int[] yOffsets) {
		this.xOffsets = copyArray (xOffsets);
		this.yOffsets = copyArray (yOffsets);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getXOffsets() {
		return xOffsets;
	}

}
