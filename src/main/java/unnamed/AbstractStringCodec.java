package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Codes a text as an encoded word, {@code =?charset?encoding?data?=}, the data coded by the subclass.
 */
public abstract class AbstractStringCodec {
	public abstract byte[] encodeBytes(byte[] bytes);

	public abstract byte[] decodeBytes(byte[] bytes);

	/** The name of the encoding that stands between the charset and the data. */
	public abstract String getCharsetName();

	/** The charset of the text. */
	public abstract String getCharsetNameValue();

	/** The text as an encoded word in the given charset. */
	protected String fromEncodedString(String text, String charset) throws UnsupportedEncodingException {
		// The coded data is read as US-ASCII, so encodeBytes must produce ASCII bytes only.
		return "=?" + charset + "?" + getCharsetName() + "?"
				+ new String(encodeBytes(text.getBytes(charset)), StandardCharsets.US_ASCII) + "?=";
	}

	/** The text of an encoded word. */
	protected String toEncodedString(String word) throws UnsupportedEncodingException {
		// The length test keeps "=?" and "?=" from overlapping: "=?=" starts and ends with both
		// but is only 3 long. Limit 3 leaves any further '?' inside the data.
		String[] parts = word.startsWith("=?") && word.endsWith("?=") && word.length() >= 4
				? word.substring(2, word.length() - 2).split("\\?", 3) : new String[0];
		if (parts.length != 3 || !parts[1].equalsIgnoreCase(getCharsetName())) {
			throw new IllegalArgumentException(word);
		}
		// parts[0] names the charset, and an unknown name throws UnsupportedEncodingException.
		return new String(decodeBytes(parts[2].getBytes(StandardCharsets.US_ASCII)), parts[0]);
	}
}
