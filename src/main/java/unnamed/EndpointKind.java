package unnamed;

/**
 * Which ends of an {@link EndpointPair} are set.
 */
public enum EndpointKind {
	/**
	 * NEITHER means no end is set, and BOTH means the upper and lower ends are both set.
	 */
	NEITHER,
	UPPER,
	LOWER,
	BOTH
}
