package unnamed;

/** A segment of a line: its two ends and the line it lies on. */
public class CellBase {

	private final Bound start;
	private final Bound end;
	private final Limits line;

	/**
	 * The three values are kept as given, with no null checks.
	 */
	public CellBase(final Bound start, final Bound end, final Limits line) {
		this.start = start;
		this.end = end;
		this.line = line;
	}
}
