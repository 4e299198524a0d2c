/*
 * Converts bytes to and from binary text, with eight '0'/'1' symbols per byte, either as chars or
 * as the ASCII digit bytes 48 and 49. Byte order is reversed in the text: the first byte fills the
 * last eight positions, and each byte is written high bit first. The instance methods route the
 * codec interfaces to the static converters.
 */
package unnamed;

public class BitCodec implements TextEncoder, ByteTransform {

    private static final int BLOCK_BITS_64 = 64;

    private static final int BLOCK_BITS_128 = 128;

    private static final char[] EMPTY_CHARS = new char[0];

    private static final int SHIFT_8 = 8;

    private static final int SHIFT_16 = 16;

    private static final byte[] EMPTY_BYTES = new byte[0];

    private static final int FLAG_1 = 0x1;

    private static final int FLAG_2 = 0x2;

    private static final int FLAG_32 = 0x20;

    /**
     * Single-bit masks from bit 0 to bit 7; index e selects the symbol e places from the right of
     * a byte's group. FLAG_4 is a compile-time constant, so using it before its declaration still
     * yields 4.
     */
    private static final int[] BIT_MASKS = new int[] { FLAG_1, FLAG_2, BitCodec.FLAG_4, SHIFT_8, SHIFT_16, FLAG_32, BLOCK_BITS_64, BLOCK_BITS_128 };

    private static final int FLAG_4 = 0x4;

    @Override
    public byte[] transform(byte[] data) {
        return toBinaryBytes(data);
    }

    public static char[] toBinaryChars(byte[] data) {
        if (isEmpty(data)) {
            // The shared zero-length array is returned for null and empty input alike.
            return EMPTY_CHARS;
        }
        // Example: {1, 2} yields sixteen chars; byte 0 fills positions 8 to 15 with 00000001 and
        // byte 1 fills 0 to 7 with 00000010, giving 0000001000000001.
        char[] chars = new char[data.length << 3];
        int pos = chars.length - 1, size = data.length;
        for (int i = 0; i < size; i++) {
            for (int e = 0; e < BIT_MASKS.length; ++e) {
                if ((data[i] & BIT_MASKS[e]) == 0) {
                    chars[pos - e] = '0';
                } else {
                    chars[pos - e] = '1';
                }
            }
            pos -= SHIFT_8;
        }
        return chars;
    }

    public static byte[] fromBinaryChars(char[] binary) {
        if ((binary == null) || (binary.length == 0)) {
            return EMPTY_BYTES;
        }

        // The length is rounded down to whole bytes and reading runs from the end, so surplus
        // leading symbols are dropped: ten chars give one byte from the last eight. Any symbol
        // other than '1' reads as a zero bit.
        byte[] bytes = new byte[binary.length >> 3];

        int pos = binary.length - 1, size = bytes.length;
        for (int i = 0; i < size; i++) {
            for (int e = 0; e < BIT_MASKS.length; ++e) {
                if (binary[pos - e] == '1') {
                    bytes[i] |= BIT_MASKS[e];
                }
            }
            pos -= SHIFT_8;
        }
        return bytes;
    }

    @Override
    public byte[] decodeBytes(byte[] data) {
        return fromBinaryBytes(data);
    }

    public static byte[] toBinaryBytes(byte[] data) {
        if (isEmpty(data)) {
            return EMPTY_BYTES;
        }

        byte[] bytes = new byte[data.length << 3];

        int pos = bytes.length - 1, size = data.length;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < BIT_MASKS.length; ++j) {
                if ((data[i] & BIT_MASKS[j]) == 0) {
                    bytes[pos - j] = 48;
                } else {
                    bytes[pos - j] = 49;
                }
            }
            pos -= SHIFT_8;
        }
        return bytes;
    }

    private static boolean isEmpty(byte[] data) {
        return (data == null) || (data.length == 0);
    }

    public static byte[] fromBinaryBytes(byte[] data) {
        if (isEmpty(data)) {
            return EMPTY_BYTES;
        }

        byte[] bytes = new byte[data.length >> 3];

        int pos = data.length - 1, size = bytes.length;
        for (int i = 0; i < size; ++i) {
            for (int j = 0; j < BIT_MASKS.length; ++j) {
                // Only byte 49 sets a bit; every other value reads as zero.
                if (data[pos - j] == 49) {
                    bytes[i] |= BIT_MASKS[j];
                }
            }
            pos -= SHIFT_8;
        }

        return bytes;
    }

    @Override
    public Object decodeObject(Object value) throws DataException2 {
        // Null decodes to the shared empty array rather than failing.
        if (value == null) {
            return BitCodec.EMPTY_BYTES;
        }
        if (value instanceof byte[]) {
            return fromBinaryBytes((byte[]) value);
        } else if (value instanceof char[]) {
            return fromBinaryChars((char[]) value);
        } else if (value instanceof String) {
            return fromBinaryChars(((String) value).toCharArray());
        }
        throw new DataException2(FormatMessages.message(""));
    }

    @Override
    public Object encodeObject(Object value) throws CodecException {
        // Only byte arrays are accepted, and the result is a char array, not a String.
        if (!(value instanceof byte[])) {
            throw new CodecException(ArgumentEvaluator.message((Object) ""));
        }
        return toBinaryChars((byte[]) value);
    }

    public static String toBinaryString(byte[] data) {
        return new String(toBinaryChars(data));
    }

    public byte[] fromString(String text) {
        if (text == null) {
            return EMPTY_BYTES;
        }
        return fromBinaryChars(text.toCharArray());
    }
}
