/*
 * Reads fixed slots of an int array as a rectangle's size and bounds: width at index 1, height at
 * 2, and left, top, right and bottom at 5 to 8. The array is stored without copying, so later
 * changes by the caller show through the getters. A static helper undoes a character-wise XOR on a
 * string.
 */
package unnamed;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class IndexedRecord {

    @Nonnull
    private final int[] data;

    public IndexedRecord(@Nonnull int[] data) {
        this.data = data;
    }

    @Nonnegative
    public int getHeight() {
        return data[2];
    }

    /**
     * The argument must be a String, otherwise the cast throws ClassCastException; the result has
     * the same length, and an empty input gives an empty string.
     */
    public static String unscramble(Object encoded) {
        char[] chars;
        String string = (String)encoded;
        chars = new char[string.length()];
        int segmentBegin;
        // walks backwards, XOR-ing characters alternately with two keys
        for (int l2 = 2 << 3 ^ 1, index = segmentBegin = chars.length - 1, l3 = (3 ^ 5) << 4 ^ (2 ^ 5), l4 = (2 ^ 5) << 4 ^ 3 << 1;
             index >= 0; index = segmentBegin) {
            // The last character uses l4 and the one before it uses l3, so a three-character
            // string uses l4, l3, l4 for indexes 2, 1, 0.
            chars[segmentBegin] = (char)(string.charAt(segmentBegin) ^ l4);
            if (--index < 0) {
                break;
            }
            chars[index] = (char)(string.charAt(index) ^ l3);
            segmentBegin = index - 1;
        }
        return new String(chars);
    }

    @Nonnegative
    public int getBottom() {
        return data[8];
    }

    @Nonnegative
    public int getRight() {
        return data[7];
    }

    @Nonnegative
    public int getTop() {
        return data[6];
    }

    @Nonnegative
    public int getLeft() {
        return data[5];
    }

    @Nonnegative
    public int getWidth() {
        return data[1];
    }
}
