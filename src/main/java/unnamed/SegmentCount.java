package unnamed;

/**
 * The segment that gives how many active segments follow it.
 */
public final class SegmentCount {
	/**
	 * Held as a signed short, so counts above 32767 cannot be stored.
	 */
	private final short count;

	private SegmentCount(short count) {
		this.count = count;
	}

	public static SegmentCount of(short count) {
		return new SegmentCount(count);
	}
}
