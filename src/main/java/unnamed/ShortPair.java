/*
 * Two ints stored and transferred as consecutive shorts, first then second, so the Reader2
 * constructor reads back exactly what writeTo wrote; SIZE_BYTES counts those two 2-byte values.
 */
package unnamed;

public final class ShortPair {

    public static final int SIZE_BYTES = 4;

    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public void setFirst(final int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void writeTo(final Writer2 out) {
        out.writeShort(first);
        out.writeShort(second);
    }

    public ShortPair(final Reader2 in) {
        first = in.readShort();
        second = in.readShort();
    }

    public ShortPair(final short hi, final short lo) {
        this.first = hi;
        this.second = lo;
    }
}
