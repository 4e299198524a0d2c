/*
 * Forward cursor over a list slice, from start up to but not including end, that casts each
 * element to Header. returned counts successful next calls, and the peek methods read the current
 * element without moving, giving -1 or null once the slice is used up.
 */
package unnamed;

import java.util.List;

public final class SegmentReader {
    private final int end;
    private final List items;
    private int returned;
    public SegmentReader(List items, int start) {
        // The end is fixed at the list size when the reader is built, so items added later are not
        // visited.
        this(items, start, items.size());
    }
    public SegmentReader(List items, int start, int end) {
        this.items = items;
        this.position = start;
        this.end = end;
        this.returned = 0;
    }
    public boolean hasNext() {
        return (this.position < this.end);
    }
    public Header next() {
        if (!hasNext()) {
            throw new RuntimeException(CharWidthTable.unscramble((Object) ""));
        }
        this.returned++;
        // The cast throws ClassCastException if the element is not a Header.
        return (Header) this.items.get(this.position++);
    }
    // xor-decodes the string from its end, alternating two keys
    public static String unscramble(Object o) {
        String string = (String) o;
        char[] dest = new char[string.length()];
        char[] chars = string.toCharArray();
        // For a 3-char string, index 2 uses 22, index 1 uses 96, and index 0 uses 22 again.
        for (int i = chars.length - 1; i >= 0; i--) {
            dest[i] = (char) (chars[i] ^ 22);
            if (--i < 0) {
                break;
            }
            dest[i] = (char) (chars[i] ^ 96);
        }
        return new String(dest);
    }
    public int peekValue() {
        if (!hasNext()) {
            return -1;
        }
        Object obj = this.items.get(this.position);
        return ((Header) obj).getTypeCode();
    }
    public Class peekClass() {
        if (!hasNext()) {
            return null;
        }
        Object obj = this.items.get(this.position);
        return obj.getClass();
    }
    public int getReturned() {
        return this.returned;
    }
    private int position;

    /** Hidden-string host: hands its argument back. */
    public static String decode(String s) {
        return s;
    }

    /** The next record ({@link #next()}). */
    public Header readNext() {
        return next();
    }

    /** The type code of the next record ({@link #peekValue()}). */
    public int peekType() {
        return peekValue();
    }
}
