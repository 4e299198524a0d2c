/*
 * decode maps each character through XOR with one of two fixed keys. readFrom does nothing, and
 * the three getters always return 0.
 */
package unnamed;

import java.io.IOException;

public class XorStringDecoder {

    public static String decode(Object o) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException at
        // length().
        final String theObj = (String) o;
        // Both keys come from constant expressions, so every call uses the same pair.
        int baseSquare = 4 << 4 ^ (2 << 2 ^ 3), baseCube = (2 ^ 5) << 3 ^ 3;
        final int length = theObj.length();
        char[] chars = new char[length];
        int i1 = length - 1;
        final char[] valueArray = chars;

        // Walks from the end, XOR-ing characters with two alternating keys.
        while (i1 >= 0) {
            // Counting from the end, the last character uses the first key, the one before it the
            // second, and so on. For length 3, positions 2 and 0 use the first key and position 1
            // the second.
            int offset = ((i1--)),
                    base = (baseSquare ^ (theObj.charAt(offset)));

            valueArray[offset] = ((char)base);

            if (i1 >= 0) {
                offset = ((i1--));
                base = (baseCube ^ (theObj.charAt(offset)));
                valueArray[offset] = ((char)base);
            } else {
                break;
            }
        }

        // XOR undoes itself, so decoding the result again returns the original string.
        return new String(chars);
    }

    /**
     * Reads nothing and leaves the stream position unchanged.
     */
    public void readFrom(ImageStream stream) throws IOException {
    }

    public int getOffset() {
        return 0;
    }

    public int getLength() {
        return 0;
    }

    /** Where the TIFF header lies, from the stream offset. */
    public long getDataOffset() {
        return 0;
    }
}
