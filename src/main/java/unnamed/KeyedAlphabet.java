package unnamed;

import com.twelvemonkeys.image.PixelizeOp;

/**
 * Keyed alphabet Codec2 class, providing alphabetic string substitution encoding.
 */

public class KeyedAlphabet implements Codec2 {

    public static final String EMPTY = "";

    private static final char[] EMPTY_CHARS = EMPTY.toCharArray();

    /** The default instance of this {@link Codec2}, with an empty alphabet. */
    public static final KeyedAlphabet DEFAULT = new KeyedAlphabet();

    private final char[] alphabet;

    /**
     *  Construct a KeyedAlphabet with the given String as the replacement alphabet.
     */
    public KeyedAlphabet(String alphabet) {
        this.alphabet = alphabet.toCharArray();
    }


    /**
     *  Construct a KeyedAlphabet with the given char[] as the replacement alphabet.
     */
    public KeyedAlphabet(final char[] alphabet) {
        this.alphabet = new char[alphabet.length];
        System.arraycopy(alphabet, 0, this.alphabet, 0, alphabet.length);
    }


    /**
     *  Map the given char to the relavent alphabetic encoding; non-letters and letters past 'Z' map to '\0'.
     */
    public char mapChar(char c) {
        if (!Character.isLetter(c) || Character.toUpperCase(c) > 'Z')
            return '\0';

        return this.alphabet[Character.toUpperCase(c) - 'A'];
    }


    /**
     *  Construct a blank KeyedAlphabet with no alphabet.
     */
    public KeyedAlphabet() {
        this.alphabet = EMPTY_CHARS;
    }


    /**
     * Encode the given String. This is also part of the {@link Codec2} interface.
     */
    public String transformString(String decoded) {
        if (decoded == null) {
            return null;
        }
        decoded = StringUtil2.normalize(decoded);
        if (decoded.length() == 0) {
            return decoded;
        }

        char lastChar = '*';
        StringBuffer output = new StringBuffer();
        output.append(decoded.charAt(0));

        for (int i = 0; i < decoded.length(); i++) {
            char currentChar = mapChar(decoded.charAt(i));

            if (currentChar != lastChar) {
                if (currentChar != '\0') {
                    output.append(currentChar);
                }
                lastChar = currentChar;
            }
        }
        return output.toString();
    }


    /**
     * Delegate method to encode. This is the {@link Codec2} Object wrapper for encode.
     */
    public Object encodeObject(Object decoded) throws CodecException {
        if (!(decoded instanceof String)) {
            throw new CodecException(PixelizeOp.H(""));
        }
        return transformString((String) decoded);
    }


    /**
     * Encode the given String; same as {@link #transformString(String)}.
     */
    public String encodeText(String decoded) {
        return transformString(decoded);
    }


    /**
     * Compute the difference between the encodings of the given strings.
     */
    public int difference(String text1, String text2)
            throws CodecException {
        return StringUtil2.difference(this, text1, text2);
    }

}
