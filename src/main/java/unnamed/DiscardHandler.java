package unnamed;

import java.io.IOException;
import java.io.Serializable;

/**
 * Decides what to do with the bytes of an input that are left unread.
 */
public abstract class DiscardHandler implements Serializable {

	/**
	 * maxRemaining: the most unread bytes the handler has to deal with.
	 */
	public abstract void discard(ImageInput iis, long maxRemaining) throws IOException;
}
