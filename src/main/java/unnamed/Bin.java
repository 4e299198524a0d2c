package unnamed;

/** The point of a {@link PointGrid} nearest to a value: its index (row by row) and its coordinates. */
public class Bin {

	private final int index;
	private final double[] point;

	/**
	 * The point array is kept as given and getPoint returns that same array.
	 */
	public Bin(final int index, final double[] point) {
		this.index = index;
		this.point = point;
	}

	public int getIndex() {
		return index;
	}

	public double[] getPoint() {
		return point;
	}
}
