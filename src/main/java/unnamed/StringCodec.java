package unnamed;

import java.io.UnsupportedEncodingException;

public class StringCodec extends AbstractStringCodec implements Codec2, 
        ByteTransformer {

    /**
     * The name of the character encoding.
     */
    private final String charsetName;

    /**
     * Encodes the given object, which must be a string or {@code null}.
     * 
     * @param text A string.
     * 
     * @return The transformation result of the string.
     * 
     * @throws CheckedFunctionException when string transformation fails or if the 
     *         given object is not a string and not null.
     */
    public Object encode(final Object text) throws CheckedFunctionException {
        if (text == null) {
            return null;
        } else if (text instanceof String) {
            return encode((String) text);
        } else {
            throw new CheckedFunctionException(FalseLabel.decodeString("")
                    + text.getClass().getName()
                    + de.schlichtherle.xml.COn.H(""));
        }
    }

    /**
     * Decodes the given bytes; returns {@code null} for {@code null}.
     */
    @Override
    public byte[] decodeBytes(final byte[] plainBytes) {
        if (plainBytes == null) return null;
        return ByteTransforms.decode(plainBytes);
    }

    /**
     * Constructs a new <code>StringCodec</code> with the
     * specified character encoding.
     *
     * @param charsetName name of a <tt>Charset</tt> as specified by
     *        {@link java.nio.charset.Charset}.
     */
    public StringCodec(final String charsetName) {
        this.charsetName = charsetName;
    }

    /**
     * Decodes the given object, which must be a string or {@code null}.
     */
    public Object encodeObject(final Object ciphertext) throws CodecException {
        if (ciphertext == null) {
            return null;
        } else if (ciphertext instanceof String) {
            return transformString((String) ciphertext);
        } else {
            throw new CodecException(FalseLabel.decodeString("")
                    + ciphertext.getClass().getName()
                    + de.schlichtherle.xml.COn.H(""));
        }
    }

    @Override
    public String getCharsetName() {
        return de.schlichtherle.xml.COn.H("");
    }

    /**
     * Converts the text with {@link #toEncodedString(String)}.
     *
     * @param  text the text to be transformed; may be {@code null}.
     * @return The transformed text, or {@code null} for {@code null}.
     * @throws CheckedFunctionException on any {@link UnsupportedEncodingException}.
     */
    public String encode(String text) throws CheckedFunctionException {
        if (text == null) return null;
        try {
            return toEncodedString(text);
        } catch (UnsupportedEncodingException ex) {
            throw new CheckedFunctionException(ex.getMessage(), ex);
        }
    }

    /**
     * Encodes the given bytes; returns {@code null} for {@code null}.
     */
    @Override
    public byte[] encodeBytes(final byte[] plainBytes) {
        if (plainBytes == null) return null;
        return ByteTransforms.encode(plainBytes);
    }

    /**
     * Converts the text using the character encoding of this codec.
     *
     * @param text the text to be transformed; may be {@code null}.
     * @throws CodecException if the character encoding is not supported.
     */
    public String transformString(String text) throws CodecException {
        if (text == null) return null;
        return encodeWithCharset(text, getCharsetNameValue());
    }

    /**
     * Constructs a new <code>StringCodec</code> with an empty
     * character encoding name.
     */
    public StringCodec() {
        this("");
    }

    /**
     * Delegates to {@link #fromEncodedString(String, String)}.
     *
     * @param  text the text to be transformed; may be {@code null}.
     * @return The transformed text, or {@code null} for {@code null}.
     * @throws CodecException on any {@link UnsupportedEncodingException}.
     */
    public String encodeWithCharset(String text, String charsetName)
            throws CodecException {
        if (text == null) return null;
        try {
            return fromEncodedString(text, charsetName);
        } catch (UnsupportedEncodingException ex) {
            throw new CodecException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns {@link #charsetName}.
     */
    public String getCharsetNameValue() {
        return charsetName;
    }

    public static String decodeString(String s) { return s; }

    public static String decode(String s) { return s; }
}
