package unnamed;

/**
 * Values of hexadecimal digits.
 */
public final class HexDigits {
	private HexDigits() {
	}

	/** The value of a hexadecimal digit. */
	public static int toDigit(byte b) throws DataException2 {
		// Character.digit takes both cases, so 'a' and 'A' both give 10.
		int d = Character.digit((char) b, 16);
		if (d == -1) {
			throw new DataException2(String.valueOf((char) b));
		}
		return d;
	}
}
