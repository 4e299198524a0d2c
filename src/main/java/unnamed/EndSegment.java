package unnamed;

/**
 * The segment that closes a {@link SegmentArray}.
 */
public final class EndSegment {
	/**
	 * The only instance, since the private constructor allows no other.
	 */
	public static final EndSegment INSTANCE = new EndSegment();

	private EndSegment() {
	}
}
