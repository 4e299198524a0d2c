package unnamed;

/**
 * Marks the constructor of an {@link EndpointPair} that hands on to its private one.
 */
public final class PairContext {

	/**
	 * No instance can be made, so only null can be passed where this type is asked for.
	 */
	private PairContext() {
	}
}
