package unnamed;

/**
 * Thrown when a value was not had in time: it carries the time waited and the value to use instead.
 */
public class ChunkException2 extends Exception {
	private final long duration;
	private final Object defaultValue;

	/**
	 * Both values are only stored; no message is set.
	 */
	public ChunkException2(long duration, Object defaultValue) {
		this.duration = duration;
		this.defaultValue = defaultValue;
	}
}
