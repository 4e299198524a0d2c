/*
 * Converts between strings and US-ASCII bytes; characters outside ASCII are replaced when encoding
 * or decoding.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Converts between text and its US-ASCII bytes.
 */
public final class AsciiStrings {
	private AsciiStrings() {
	}

	public static String toAsciiString(byte[] bytes) {
		return new String(bytes, StandardCharsets.US_ASCII);
	}

	public static byte[] toAsciiBytes(String s) {
		// A null string gives null rather than failing.
		return s == null ? null : s.getBytes(StandardCharsets.US_ASCII);
	}
}
