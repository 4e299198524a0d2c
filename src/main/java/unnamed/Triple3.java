/*
 * Holds three doubles in public final fields, each set once by the constructor. toString appends
 * the three values in order, with separator strings around and between them.
 */
package unnamed;

/**
 * An immutable triple of double values.
 */
public final class Triple3 {

    public final double first;
    public final double second;
    public final double third;

    public Triple3(double first, double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TextCodec.decode(""));
        // Values are appended using StringBuilder's double formatting, so 1.0 prints as 1.0 and
        // NaN as NaN.
        sb.append(first);
        sb.append(LabelCodec.unscramble((Object) ""));
        sb.append(second);
        sb.append(TextCodec.decode(""));
        sb.append(third);
        sb.append("");
        return sb.toString();
    }
}
