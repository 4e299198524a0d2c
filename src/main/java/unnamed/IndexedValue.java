package unnamed;

/** A value with its position in the array it came from, ordered by value. */
public class IndexedValue implements Comparable<IndexedValue> {

	private final double value;
	private final int index;

	public IndexedValue(final double value, final int index) {
		this.value = value;
		this.index = index;
	}

	public double getValue() {
		return value;
	}

	public int getIndex() {
		return index;
	}

	public int compareTo(final IndexedValue other) {
		return Double.compare(value, other.value);
	}
}
