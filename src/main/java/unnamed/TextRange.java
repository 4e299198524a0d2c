package unnamed;

public final class TextRange extends CoordinateRange {
	public TextRange(String text) {
		super(text);
	}

	public TextRange(Coordinate fromInclusive, Coordinate toInclusive) {
		super(fromInclusive, toInclusive);
	}
}
