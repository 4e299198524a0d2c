package unnamed;

/**
 * Final range type that only forwards either text or two inclusive coordinates to its parent.
 */
public final class TextRange extends CoordinateRange {
	public TextRange(String text) {
		super(text);
	}

	public TextRange(Coordinate2 fromInclusive, Coordinate2 toInclusive) {
		super(fromInclusive, toInclusive);
	}
}
