/*
 * IOException subtype that carries a message, a cause, or both; the cause is always attached
 * through initCause.
 */
package unnamed;

import java.io.IOException;

public final class CodecException4 extends IOException {

	private static final long VERSION = 1L;

	public CodecException4(String message) {
		super(message);
	}

	public CodecException4(String message, Throwable cause) {
		super(message);
		initCause(cause);
	}

	public CodecException4(Throwable cause) {
		initCause(cause);
	}
}
