/*
 * Pairs a row and a column as an immutable key with value equality and row-major ordering.
 */
package unnamed;

public final class CellKey implements Comparable<CellKey> {
	private static final boolean assertionsDisabled = !CachingFactory.class.desiredAssertionStatus();

	public int getRow() {
		return first;
	}

	public int getColumn() {
		return second;
	}

	@Override
	public boolean equals(Object obj) {
		if (!assertionsDisabled && !(obj instanceof CellKey))
			throw new AssertionError(
					TextCodec.decode(""));
		CellKey otherPair = (CellKey) obj;
		return first == otherPair.first
				&& second == otherPair.second;
	}

	@Override
	public int hashCode() {
		// Swapped pairs share a hash: (1,2) and (2,1) both give 3, so only equals tells them
		// apart.
		return first ^ second;
	}

	/**
	 * Orders by row, then by column: (1,5) comes before (2,0) because 1 - 2 is negative.
	 */
	public int compareTo(CellKey otherPair) {
		int firstDiff = first - otherPair.first;
		if (firstDiff != 0)
			return firstDiff;
		else
			return second - otherPair.second;
	}

	public CellKey(int i, int j) {
		first = i;
		second = j;
	}

	private final int first;
	private final int second;

}
