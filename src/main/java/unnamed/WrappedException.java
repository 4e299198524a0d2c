/*
 * Exception whose two constructors pass a message, and optionally a causing Exception, straight to
 * ChainedException.
 */
package unnamed;

public class WrappedException
extends
	ChainedException
{
	public static final long serialVersionUID = -1L;

	public WrappedException(final String message,
							final Exception e
	) {
		super(message, e);
	}	//	WrappedException()

	public
	WrappedException(final String message)
	{
		super(message);
	}	//	WrappedException()
}
