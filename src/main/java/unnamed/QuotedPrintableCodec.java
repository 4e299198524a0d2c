/*
 * Quoted-printable codec. Encoding turns each byte outside a set of safe values into '=' plus two
 * uppercase hex digits, and decoding turns each such triple back into one byte. The string methods
 * convert text to bytes in a charset, run the byte codec and map the result through ASCII. The
 * object methods dispatch on byte[] or String. Null input returns null throughout, and the charset
 * set at construction serves the string methods that take none.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class QuotedPrintableCodec implements ByteTransform, TextEncoder , Codec2
, StringTextDecoder{

    private static final byte EQUALS = (byte) '=';
    private static final byte TAB = 9;
    private static final byte SPACE = 32;

	/**
	 * Safe characters are those which do not require encoding, eg &lt;space&gt; and non-controls (except =).
	 */
	private static final BitSet safeCharacters = new BitSet(256);

	/*
	 * Static initializer for safeCharacters
	 */
	static {
	    // The two ranges cover printable ASCII 33 to 126 but skip 61, the '=' escape marker, so a
	    // literal '=' is always escaped as =3D.
	    for (int i = 33; i <= 60; i++) {
	        safeCharacters.set(i);
	    }
	    for (int i = 62; i <= 126; i++) {
	        safeCharacters.set(i);
	    }
	    // Tab and space are emitted as they are rather than escaped.
	    safeCharacters.set(TAB);
	    safeCharacters.set(SPACE);
	}
    
    /**
     * The default charset used for string decoding and encoding.
     */
    private final String charset;
    
	public String encodeStringCharset(String a, String c) throws UnsupportedEncodingException {
	        if (a == null) {
	            return null;
	        }
	        // The text becomes bytes in charset c before encoding. The encoded output holds only
	        // safe characters, '=' and hex digits, all ASCII, so the ASCII conversion loses
	        // nothing.
	        return AsciiStrings.toAsciiString(transform(a.getBytes(c)));
	}

    @Override
    public byte[] transform(byte[] bytes) {
        return QuotedPrintableCodec.encodeWith(QuotedPrintableCodec.safeCharacters, bytes);
    }

    @Override
	public Object encodeObject(Object obj) throws CodecException {
        // Null passes through; types other than byte[] and String are rejected with the class name
        // in the message.
        if (obj == null) {
            return null;
        } else if (obj instanceof byte[]) {
            return transform((byte[]) obj);
        } else if (obj instanceof String) {
            return transformString((String) obj);
        } else {
            throw new CodecException(TextResolver.decode("") + obj.getClass().getName() + CodecMessages.decode(""));
        }
	}

	@Override
	public byte[] decodeBytes(byte[] bytes) throws DataException2 {
		return QuotedPrintableCodec.decodeQuoted(bytes);
	}

	@Override
	public Object decodeObject(Object obj) throws DataException2 {
        // Mirrors encodeObject: null passes through, byte[] and String go to their decoders, and
        // any other type is rejected.
        if (obj == null) {
            return null;
        } else if (obj instanceof byte[]) {
            return decodeBytes((byte[]) obj);
        } else if (obj instanceof String) {
            return decodeString((String) obj);
        } else {
            throw new DataException2(TextResolver.decode("") + obj.getClass().getName() + CodecMessages.decode(""));
        }
	}

	public String decodeStringCharset(String s, String c) throws DataException2, UnsupportedEncodingException {
        if (s == null) {
            return null;
        }
        // The input text is turned into ASCII bytes and decoded, and the resulting bytes are read
        // in charset c.
        return new String(decodeBytes(AsciiStrings.toAsciiBytes(s)), c);
	}

	@Override
	public String decodeString(String s) throws DataException2 {
        if (s == null) {
            return null;
        }
        try {
            return decodeStringCharset(s, getCharset());
        } catch (final UnsupportedEncodingException e) {
            // An unknown charset name surfaces as the codec's own exception, keeping the original
            // as its cause.
            throw new DataException2(e.getMessage(), e);
        }
	}

	@Override
	public String transformString(String s) throws CodecException {
        if (s == null) {
            return null;
        }
        try {
            return encodeStringCharset(s, getCharset());
        } catch (final UnsupportedEncodingException e) {
            throw new CodecException(e.getMessage(), e);
        }
	}

    /**
     * Returns the default charset used for string transformation.
     *
     * @return the default charset
     */
    public String getCharset() {
        return this.charset;
    }
    
    public QuotedPrintableCodec() {
        this("");
    }
    
    public QuotedPrintableCodec(final String charset) {
        this.charset = charset;
    }

    /**
     * Writes an byte as a escaped hexadecimal value to a byte array.
     *
     * @param b
     *            The byte to escape
     * @param buffer
     *            The ByteArrayOutputStream to write the escaped value to
     */
    private static final void writeEscaped(final int b, final ByteArrayOutputStream buffer) {
        buffer.write(EQUALS);
        // Character.forDigit gives lowercase for 10 to 15, hence toUpperCase; e.g. byte 233
        // becomes =E9.
        final char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
        final char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
        buffer.write(hex1);
        buffer.write(hex2);
    }

    /**
     * Encodes an array of bytes into an array of quoted-printable 7-bit characters. Unsafe characters are escaped.
     *
     * @param bytes
     *            array of bytes to convert to quoted-printable chars
     * @param printable
     *            bitset of characters deemed quoted-printable
     * @return quoted-printable byte array
     */
    public static final byte[] encodeWith(final BitSet printable, final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // A null set falls back to the default safe characters.
        final BitSet pr = printable == null ? QuotedPrintableCodec.safeCharacters : printable;

        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (final byte c : bytes) {

            int b = c;
            // Java bytes are signed, so negative values are shifted into 0..255 before the set
            // lookup; e.g. -23 becomes 233.
            if (b < 0) {
                b = 256 + b;
            }
            if (pr.get(b)) {
                buffer.write(b);
            } else {
                QuotedPrintableCodec.writeEscaped(b, buffer);
            }
        }
        return buffer.toByteArray();
    }

    public static final byte[] decodeQuoted(byte[] encoded) throws DataException2 {
        if (encoded == null) {
            return null;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (int i = 0; i < encoded.length; i++) {
            final int b = encoded[i];
            if (b == EQUALS) {
                try {
                    // Each '=' consumes the next two bytes as the high and low hex digits; e.g.
                    // =3D gives 3*16+13 = 61.
                    final int u = HexDigits.toDigit(encoded[++i]);
                    final int l = HexDigits.toDigit(encoded[++i]);
                    buffer.write((char) ((u << 4) + l));
                } catch (final ArrayIndexOutOfBoundsException e) {
                    throw new DataException2(CodecMessages.decode(""), e);
                }
            } else {
                // Other bytes are copied through; ByteArrayOutputStream.write keeps the low eight
                // bits, so negative bytes survive unchanged.
                buffer.write(b);
            }
        }
        return buffer.toByteArray();
    }
}
