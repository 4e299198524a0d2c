package unnamed;

/**
 * Codes bytes both ways.
 */
public interface ByteTransformer {
	byte[] encodeBytes(byte[] bytes);

	/**
	 * The reverse direction of encodeBytes.
	 */
	byte[] decodeBytes(byte[] bytes);
}
