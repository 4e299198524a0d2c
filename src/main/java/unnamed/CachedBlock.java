package unnamed;

import jj2000.j2k.image.DataBlkInt;

/** A block of int samples of an image, its place and size: jj2000's {@link DataBlkInt}. */
public class CachedBlock extends DataBlkInt {

	/** The samples, row by row. */
	public int[] getPixels() {
		// Gives the same array as getDataInt, under a pixel-oriented name.
		return getDataInt();
	}
}
