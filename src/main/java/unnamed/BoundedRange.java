/*
 * An exception for a number above its bound; it carries the bound and whether the bound itself is
 * allowed, and the key defaults to TOO_LARGE.
 */
package unnamed;

/**
 * Thrown when a number is above its bound.
 */
public class BoundedRange extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public BoundedRange(LocalizedString key, Number wrong, Number bound, boolean boundIsAllowed) {
		super(key, wrong, bound, boundIsAllowed);
	}

	public BoundedRange(Number wrong, Number bound, boolean boundIsAllowed) {
		this(ErrorConstants.TOO_LARGE, wrong, bound, boundIsAllowed);
	}
}
