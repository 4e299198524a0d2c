package unnamed;

/**
 * Common type of the byte and string codecs: encodes an object.
 */
public interface CodecBase {
	/**
	 * Failures are reported as CodecException.
	 */
	Object encodeObject(Object obj) throws CodecException;
}
