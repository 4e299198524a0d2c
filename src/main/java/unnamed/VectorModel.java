package unnamed;

import java.io.Serializable;

/** Base of the serializable vector models. */
public abstract class VectorModel implements Serializable {
	/**
	 * Kept fixed so serialized models keep matching this class.
	 */
	private static final long serialVersionUID = 1L;
}
