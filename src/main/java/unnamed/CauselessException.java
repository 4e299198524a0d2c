/*
 * Unchecked exception built with a null cause, and so with a null message.
 */
package unnamed;

public class CauselessException extends RuntimeException {
	private static final long serialVersionUID = -1914085471038046418L;

	public CauselessException() {
		super((Throwable) null);
	}
}
