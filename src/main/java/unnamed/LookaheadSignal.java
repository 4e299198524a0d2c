package unnamed;

/**
 * Thrown by the parser to end a lookahead scan early once its token budget is spent with every
 * token matched; the parser catches it as success.
 */
public final class LookaheadSignal extends Error {

	public LookaheadSignal(String message) {
		// No cause, suppression off and no stack trace. The throw ends a scan that succeeded, so
		// it does not record where it came from.
		super(message, null, false, false);
	}
}
