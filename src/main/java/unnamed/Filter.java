package unnamed;

/** Selects JPEG segments. */
public interface Filter {
	/**
	 * True for a segment this filter selects.
	 */
	boolean accepts(ThreeBlockPayload segment);
}
