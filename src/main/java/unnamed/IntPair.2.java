package unnamed;

public final class IntPair implements Comparable<IntPair> {
	private static final boolean assertionsDisabled = !CachingFactory.class.desiredAssertionStatus();

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

	@Override
	public boolean equals(Object obj) {
		if (!assertionsDisabled && !(obj instanceof IntPair))
			throw new AssertionError(
					TextCodec.decode(""));
		IntPair otherPair = (IntPair) obj;
		return first == otherPair.first
				&& second == otherPair.second;
	}

	@Override
	public int hashCode() {
		return first ^ second;
	}

	public int compareTo(IntPair otherPair) {
		int firstDiff = first - otherPair.first;
		if (firstDiff != 0)
			return firstDiff;
		else
			return second - otherPair.second;
	}

	public IntPair(int i, int j) {
		first = i;
		second = j;
	}

	private final int first;
	private final int second;

}
