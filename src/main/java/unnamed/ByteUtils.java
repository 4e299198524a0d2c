package unnamed;

/**
 * Reads numbers from bytes in little-endian order.
 */
public final class ByteUtils {

	private ByteUtils() {
	}

	/** @return the number the bytes give, the first byte the lowest */
	public static int toInt(byte[] bytes) {
		int value = 0;
		// Goes from the last byte down, so {0x01, 0x02} gives 0x0201. Only the first four bytes
		// count, and empty input gives 0.
		for (int i = bytes.length - 1; i >= 0; i--) {
			value = value << 8 | bytes[i] & 0xFF;
		}
		return value;
	}
}
