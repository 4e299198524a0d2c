package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Base of the codecs that write text as an RFC 1522 encoded word: {@code =?charset?encoding?encoded text?=}.
 * A subclass names its encoding and encodes and decodes the bytes.
 */
public abstract class EncodedWordCodec {
	private static final String PREFIX = "=?";
	private static final String POSTFIX = "?=";
	private static final char SEP = '?';

	/** The encoding's token, as it stands in an encoded word. */
	public abstract String getName();

	public abstract byte[] encodeBytes(byte[] bytes);

	public abstract byte[] decodeBytes(byte[] bytes) throws DataException2;

	/** The text's bytes in the charset, encoded and framed as an encoded word. */
	protected String encodeText(String text, String charset) throws UnsupportedEncodingException {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(PREFIX).append(charset).append(SEP).append(getName()).append(SEP);
		// The encoded bytes are read as US-ASCII, so encodeBytes must give only ASCII bytes.
		sb.append(new String(encodeBytes(text.getBytes(charset)), "US-ASCII"));
		return sb.append(POSTFIX).toString();
	}

	/** The text of an encoded word, in the charset that the word names. */
	protected String decodeText(String text) throws DataException2, UnsupportedEncodingException {
		if (text == null) {
			return null;
		}
		// The length check rejects texts like "=?=", where the opening and closing marks overlap.
		if (!text.startsWith(PREFIX) || !text.endsWith(POSTFIX) || text.length() < 4) {
			throw new DataException2("Not an encoded word: " + text);
		}
		// end is where the closing "?=" starts. Both separators must come before it: in
		// "=?cs?X?abc?=" the charset is "cs", the encoding "X" and the data "abc".
		int end = text.length() - 2;
		int from = 2;
		int to = text.indexOf(SEP, from);
		if (to < 0 || to >= end) {
			throw new DataException2("Encoded word without a charset: " + text);
		}
		String charset = text.substring(from, to);
		from = to + 1;
		to = text.indexOf(SEP, from);
		if (to < 0 || to >= end) {
			throw new DataException2("Encoded word without an encoding: " + text);
		}
		String encoding = text.substring(from, to);
		// The encoding token is matched without regard to case.
		if (!getName().equalsIgnoreCase(encoding)) {
			throw new DataException2("Encoded word of another encoding: " + encoding);
		}
		// The data is taken up to end, so a question mark inside it stays part of the data.
		byte[] data = decodeBytes(text.substring(to + 1, end).getBytes("US-ASCII"));
		return new String(data, charset);
	}
}
