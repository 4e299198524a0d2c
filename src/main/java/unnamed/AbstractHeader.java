package unnamed;

/**
 * A rectangle of cells: first and last row, first and last column.
 */
public abstract class AbstractHeader {

	private int first;
	private int second;
	private int third;
	private int fourth;

	/**
	 * Fields keep the order first row, last row, first column, last column; every alias below
	 * reads them in that order.
	 */
	protected AbstractHeader(int firstRow, int lastRow, int firstColumn, int lastColumn) {
		this.first = firstRow;
		this.second = lastRow;
		this.third = firstColumn;
		this.fourth = lastColumn;
	}

	/** Throws if a row or column lies outside the limits or a range is reversed. */
	public void validate(SheetLimits limits) {
		check(first, second, limits.getMaxRow());
		check(third, fourth, limits.getMaxColumn());
	}

	private static void check(int from, int to, int max) {
		// Both ends are inclusive and equal ends are allowed: with max 10, 0:10 and 4:4 pass,
		// while 3:2 and 0:11 throw.
		if (from < 0 || to > max || from > to) {
			throw new IllegalArgumentException(from + ":" + to);
		}
	}

	public final int getFirst() { return first; }

	public final int getSecond() { return second; }

	public final int getThird() { return third; }

	public final int getFourth() { return fourth; }

	/* the same four under the names their callers use */

	public final int getMinX() { return first; }

	public final int getMaxX() { return second; }

	public final int getMinY() { return third; }

	public final int getMaxY() { return fourth; }

	public final int getRootWidth() { return first; }

	public final int getTileCount() { return second; }

	public final int getDictionaryWidth() { return third; }

	public final int getDictionaryUsage() { return fourth; }

	public final int getTarget() { return first; }

	public final int getTime() { return second; }

	public final int getValue() { return third; }

	public final int getType() { return fourth; }
}
