/*
 * Abstract base for image segments that share one ReaderContext, with subclasses supplying copy
 * and describe.
 */
package unnamed;

public abstract class ImageSegment {

    /**
     * Public and mutable, so any holder can replace the context this segment sees.
     */
    public ReaderContext context;

    /**
     * Shares the source segment's context object rather than duplicating it; a null segment throws
     * NullPointerException.
     */
    public ImageSegment(final ImageSegment segment) {
        context = segment.context;
    }

    public ImageSegment(ReaderContext context) {
        this.context = context;
    }

    public abstract ImageSegment copy();

    public abstract String describe();

    /**
     * Uses the same backward, alternating-key XOR scheme as ImageGeometry.decode, but with
     * different key values.
     */
    public static String decode(Object encoded) {
        Object value = encoded;
        int unusedKey = 2 << 3 ^ 4;
        String text;
        int length = (text = (String) value).length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ (3 ^ 5);
        int index;
        int cursor = index = length - 1;
        int firstKey = 4 << 4 ^ 5 << 1;
        // Characters are decoded from the end, alternating between the two keys
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char c = text.charAt(current);
            index--;
            chars[current] = (char) (c ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    /** Hands its argument back (a hidden-string call; nothing is decoded). */
    public static String unscramble(String text) {
        return text;
    }
}
