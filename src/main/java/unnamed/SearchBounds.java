package unnamed;

/**
 * Lower and upper bounds of a binary search.
 */
public final class SearchBounds {

    private int lower;
    private int upper;

    public SearchBounds(int upperLimit) {
        lower = -1;
        upper = upperLimit;
    }

    public int getLower() {
        return lower;
    }

    /** Sets the upper bound if {@code isUpper}, otherwise the lower bound. */
    public void setBound(int offset, boolean isUpper) {
        if (isUpper)
            upper = offset;
        else
            lower = offset;
    }

    public int getUpper() {
        return upper;
    }

    /** Returns the value halfway between the bounds, or -1 if no value lies strictly between them. */
    public int midpoint() {

        int delta = upper - lower;

        return (delta < 2) ? -1 : (lower + (delta / 2));
    }
}
