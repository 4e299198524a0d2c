package unnamed;

import java.util.Comparator;

/**
 * A range of bytes in a file: its start and size, and a description of what it holds.
 */
public abstract class BoundedRange2 {
	public final int start;
	public final int size;

	/** Orders ranges by their start. */
	public static final Comparator COMPARATOR = new Comparator() {
		public int compare(Object a, Object b) {
			// Integer.compare avoids the overflow that subtracting the starts could give.
			return Integer.compare(((BoundedRange2) a).start, ((BoundedRange2) b).start);
		}
	};

	public BoundedRange2(int start, int size) {
		this.start = start;
		this.size = size;
	}

	public abstract String describe(boolean verbose);
}
