package unnamed;

/** Whether a limit is given as an absolute value or relative to another. */
public enum BoundMode {
	/**
	 * An ABSOLUTE limit stands alone; a RELATIVE one depends on another value.
	 */
	ABSOLUTE,
	RELATIVE
}
