package unnamed;

/**
 * A text whose sub-ranges are made once and kept (the phonetic rules ask for the same ranges often).
 */
public final class CachedSequence implements CharSequence {

    private final CharSequence text;
    private final CharSequence[][] ranges;

    /**
     * ranges must be at least length by length, indexed [start][end - 1]. Its slots fill as ranges
     * are asked for.
     */
    public CachedSequence(CharSequence text, CharSequence[][] ranges) {
        this.text = text;
        this.ranges = ranges;
    }

    public int length() {
        return text.length();
    }

    public char charAt(int index) {
        return text.charAt(index);
    }

    public CharSequence subSequence(int start, int end) {
        // An empty range has no slot, because end - 1 would fall before start.
        if (start == end) {
            return "";
        }
        // Indexing by end - 1 lets end == length fit in a length-sized row.
        CharSequence range = ranges[start][end - 1];
        if (range == null) {
            range = text.subSequence(start, end);
            ranges[start][end - 1] = range;
        }
        return range;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
