/*
 * Mutable record of a tile's start and end along four axes, x, y, z and w, plus a kind, arrays of
 * child tile grids and matching counts. toString joins the eight bounds in x, y, z, w order with
 * separators between them.
 */
package unnamed;

public class TileBounds {

	public int yEnd;
	public int wStart;
	public TileNode[][][] children;
	public int zEnd;
	public int xStart;
	public int xEnd;
	public int kind;
	public int wEnd;
	public int zStart;
	public int[] counts;
	public int yStart;

	/**
	 * children and counts always get the same length, 1 or 4; the inner grids of children start
	 * null and every count starts at zero.
	 */
	public TileBounds(int kind, int x0, int y0, int x1, int y1, int z0, int z1, int w0, int w1) {
		this.kind = kind;
		xStart = x0;
		yStart = y0;
		xEnd = x1;
		yEnd = y1;
		zStart = z0;
		zEnd = z1;
		wStart = w0;
		wEnd = w1;
		// kind 0 holds a single child slot, every other kind four
		if (kind == 0) {
			children = new TileNode[1][][];
			counts = new int[1];
		} else {
			children = new TileNode[4][][];
			counts = new int[4];
		}
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Start and end of each axis are joined by one separator string, and the axes by another.
		buf.append(com.drew.metadata.gif.NUL.H("")).append(xStart).append(XorStringDecoder.decode("")).append(yStart)
				.append(com.drew.metadata.gif.NUL.H("")).append(xEnd)
				.append(XorStringDecoder.decode(""))
				.append(yEnd).append(com.drew.metadata.gif.NUL.H(""))
				.append(zStart)
				.append(XorStringDecoder.decode(""))
				.append(zEnd).append(com.drew.metadata.gif.NUL.H(""))
				.append(wStart).append(XorStringDecoder.decode(""))
				.append(wEnd);
		return buf.toString();
	}
}
