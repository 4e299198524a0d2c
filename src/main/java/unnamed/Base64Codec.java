/*
 * Converts bytes to and from the 64-symbol text form in ALPHABET, with '=' padding. encode and
 * encodeLines pack each three input bytes into a 24-bit value and emit four symbols, optionally
 * adding a line feed after each full line. decode maps each input byte through DECODE_TABLE, which
 * the static block fills before any call, then regroups each four 6-bit values into three bytes.
 * The String helpers wrap both directions using the platform default charset.
 */
package unnamed;

public class Base64Codec {

    /**
     * The position of a symbol is its 6-bit value, so 'A' stands for 0 and '/' for 63.
     */
    private static byte[] ALPHABET = new byte[]{
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
            (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N',
            (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
            (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b',
            (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i',
            (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p',
            (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w',
            (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+',
            (byte) '/'
    };
    /**
     * Indexed by the input byte's value; a value of zero or more is a symbol's 6-bit value, and a
     * negative value is one of the three markers below.
     */
    private static byte[] DECODE_TABLE = new byte[255];
    /**
     * The markers are kept below zero so decode can tell them apart from symbol values, which run
     * from 0 to 63.
     */
    private static final byte PADDING = -3;
    private static final byte WHITE_SPACE = -2;
    private static final byte INVALID = -1;

    static {
        // Every entry starts as INVALID, so any byte the later steps don't set is rejected by
        // decode.
        for (int i = 0; i < 255; i++) {
            Base64Codec.DECODE_TABLE[i] = Base64Codec.INVALID;
        }

        // Overwrites the entries for the 64 symbols with their positions, e.g. entry 'B' becomes
        // 1.
        for (int i = 0; i < Base64Codec.ALPHABET.length; i++) {
            Base64Codec.DECODE_TABLE[Base64Codec.ALPHABET[i]] = (byte) i;
        }

        // Tab, line feed, carriage return and space are marked as white space, which decode skips.
        Base64Codec.DECODE_TABLE[9] = Base64Codec.WHITE_SPACE;

        Base64Codec.DECODE_TABLE[10] = Base64Codec.WHITE_SPACE;

        Base64Codec.DECODE_TABLE[13] = Base64Codec.WHITE_SPACE;

        Base64Codec.DECODE_TABLE[32] = Base64Codec.WHITE_SPACE;

        // Entry 61 is the '=' character, which marks padding.
        Base64Codec.DECODE_TABLE[61] = Base64Codec.PADDING;
    }

    /**
     * A line length of 0 means the output has no line feeds.
     */
    public static final byte[] encode(final byte[] arrayOfInt) {
        return encodeLines(arrayOfInt, 0);
    }

    /**
     * The requested length is rounded down to a multiple of 4 so breaks fall between whole groups:
     * 76 stays 76, 10 becomes 8, and a negative value ends up as 0, which means no breaks.
     */
    public static final byte[] encodeLines(final byte[] decodedData, final int hex) {
        int lineLength = ((hex / 4) * 4);

        if (lineLength < 0) {
            lineLength = 0;
        }

        // Each three input bytes, rounding up, give four symbols: 4 bytes give (2 + 4) / 3 * 4 =
        // 8.
        final int encodedDataLength = (2 + decodedData.length) / 3 * 4;
        // One line feed goes between full lines and none after the last: 8 symbols with a line
        // length of 4 give 8 + 7 / 4 = 9 bytes.
        final int totalLines = (lineLength > 0) ? encodedDataLength + (encodedDataLength - 1) / lineLength : encodedDataLength;
        final byte[] encodedData = new byte[totalLines];

        int encodedIndex = 0,
                currentLen = 0,
                dataIndex = 0;

        // Only whole three-byte groups are handled here; the one or two bytes left over are
        // handled after the loop.
        while (dataIndex + 3 <= decodedData.length) {
            // Masking with 0xFF stops a negative byte from sign-extending into the higher bits of
            // the 24-bit group.
            int i = (0xFF & decodedData[dataIndex++]) << 16;

            i |= (0xFF & decodedData[dataIndex++]) << 8;
            i |= (0xFF & decodedData[dataIndex++]) << 0;

            // Shift binds tighter than &, so this masks with 63 << 18 and then shifts down, taking
            // the top 6 bits first.
            int index = (i & 63 << 18) >> 18;

            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            index = (i & 63 << 12) >> 12;
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            index = (i & 63 << 6) >> 6;
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            index = (i & 63);
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];
            currentLen += 4;

            // The encodedIndex check stops a line feed after the last group when the input is a
            // multiple of three bytes. With 6 bytes and a line length of 4, a feed follows the
            // first group but not the second. currentLen never counts the padded tail, so no feed
            // is written after it.
            if ((encodedIndex < totalLines) && (lineLength > 0) && (currentLen % lineLength == 0)) {
                encodedData[encodedIndex++] = 10;
            }
        }

        // The number of bytes left over, 0, 1 or 2; with 0 no padding is written.
        final int i1 = (decodedData.length - dataIndex);

        // Two bytes give 16 bits, which become three symbols and one '=': "Ma" encodes as "TWE=".
        if (i1 == 2) {
            int i = ((0xFF & decodedData[dataIndex]) << 16) | ((0xFF & decodedData[dataIndex + 1]) << 8);

            int index = (i & 63 << 18) >> 18;
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            index = (i & 63 << 12) >> 12;
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            index = (i & 63 << 6) >> 6;
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            encodedData[encodedIndex++] = (byte) '=';
        } else if (i1 == 1) {
            int i = (0xFF & decodedData[dataIndex]) << 16;

            int index = (i & 63 << 18) >> 18;
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            index = (i & 63 << 12) >> 12;
            encodedData[encodedIndex++] = (byte) Base64Codec.ALPHABET[index];

            encodedData[encodedIndex++] = (byte) '=';
            encodedData[encodedIndex++] = (byte) '=';
        }

        return encodedData;
    }

    /**
     * Uses the platform default charset both for the input bytes and for the decoded text.
     */
    public static final String decodeString(final String s) {
        return new String(Base64Codec.decode(s.getBytes()));
    }

    public static final String encodeString(final String s) {
        return new String(Base64Codec.encode(s.getBytes()));
    }

    /**
     * Rewrites the caller's array in place: symbol values are moved to the front. Because p never
     * passes i, no byte is overwritten before it is read.
     */
    public static final byte[] decode(final byte[] arrayOfByte) throws IllegalArgumentException {
        int p = 0;

        for (int i = 0; i < arrayOfByte.length; i++) {
            final byte byte1 = Base64Codec.DECODE_TABLE[arrayOfByte[i]];

            if (byte1 >= 0) {
                arrayOfByte[(p++)] = byte1;
            } else {
                // White space and padding markers are neither stored nor rejected, so they are
                // dropped wherever they occur. Any other byte outside the alphabet throws.
                if (byte1 == Base64Codec.INVALID) {
                    throw new IllegalArgumentException(ErrorText.decode(""));
                }
            }
        }

        while ((p > 0) && (arrayOfByte[(p - 1)] == Base64Codec.PADDING)) {
            p--;
        }

        // p symbols carry p * 6 bits, giving p * 3 / 4 whole bytes: "TWE=" keeps 3 symbols and
        // gives 2 bytes, while "TQ==" keeps 2 symbols and gives 1 byte.
        final byte[] arrayOfInt = new byte[p * 3 / 4];

        int q = 0;

        int i = 0;

        // Each pass turns four 6-bit values into three bytes while at least three output bytes
        // remain.
        for (i = 0; i < arrayOfInt.length - 2; i += 3) {
            // The first byte is the 6 bits of one symbol shifted left by 2, plus the top 2 bits of
            // the next symbol.
            arrayOfInt[(i)] = ((byte) ((arrayOfByte[(q)] << 2 & 0xFF | (arrayOfByte[(q + 1)] >>> 4) & 0x3)));

            arrayOfInt[(i + 1)] = ((byte) ((arrayOfByte[(q + 1)] << 4 & 0xFF | (arrayOfByte[(q + 2)] >>> 2) & 0xF)));

            arrayOfInt[(i + 2)] = ((byte) ((arrayOfByte[(q + 2)] << 6 & 0xFF | arrayOfByte[(q + 3)] & 0x3F)));

            q += 4;
        }

        // Writes a tail of one or two bytes. For 3 symbols the loop never runs, so byte 0 comes
        // from symbols 0 and 1, and byte 1 below comes from symbols 1 and 2.
        if (i < arrayOfInt.length) {
            arrayOfInt[(i)] = ((byte) ((arrayOfByte[(q)] << 2 & 0xFF | (arrayOfByte[(q + 1)] >>> 4) & 0x3)));
        }

        // This increment runs even when the first check failed; i is then past the end, so the
        // second check also fails.
        i++;

        if (i < arrayOfInt.length) {
            arrayOfInt[(i)] = ((byte) ((arrayOfByte[(q + 1)] << 4 & 0xFF | (arrayOfByte[(q + 2)] >>> 2) & 0xF)));
        }

        return arrayOfInt;
    }
}
