package unnamed;

/**
 * Decodes bytes, and objects that are bytes or text.
 */
public interface TextEncoder {
	byte[] decodeBytes(byte[] bytes) throws DataException2;

	Object decodeObject(Object obj) throws DataException2;
}
