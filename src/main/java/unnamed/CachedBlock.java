package unnamed;

/** A block of int samples of an image: its place and size. */
public class CachedBlock {
	public int x;
	public int y;
	public int width;
	public int height;
	/** The samples, row by row. */
	public int[] pixels;

	public int[] getPixels() {
		return pixels;
	}
}
