package unnamed;

public final class IntPair2 implements Comparable<IntPair2> {
	private static final boolean assertionsDisabled = !IntPair2.class.desiredAssertionStatus();

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

	@Override
	public boolean equals(Object obj) {
		if (!assertionsDisabled && !(obj instanceof IntPair2))
			throw new AssertionError(
					TextCodec.decode(""));
		IntPair2 otherPair = (IntPair2) obj;
		return first == otherPair.first
				&& second == otherPair.second;
	}

	@Override
	public int hashCode() {
		return first ^ second;
	}

	public int compareTo(IntPair2 otherPair) {
		int firstDiff = first - otherPair.first;
		if (firstDiff != 0)
			return firstDiff;
		else
			return second - otherPair.second;
	}

	public IntPair2(int i, int j) {
		first = i;
		second = j;
	}

	private final int first;
	private final int second;

}
