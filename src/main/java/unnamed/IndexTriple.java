/*
 * An attribute holding a first index, an exclusive end and an extra int, written and read back as
 * three ints after an id. The public two-int constructor takes an inclusive last index and stores
 * last + 1 as end, and getLastIndex undoes that step.
 */
package unnamed;

public final class IndexTriple extends Attribute implements Printable {

    public static final short BASE_ID = 0x39;
    private final int first;
    private final int end;
    private final int extra;
    private static final int TYPE_ID = 7;

    /**
     * IndexTriple(3, 5) stores end 6, so this returns 5.
     */
    public int getLastIndex() {
        return this.end - 1;
    }

    @Override
    public String toString() {
        String text = Separators2.decode("") + this.first
                + RunningCovariance.unscramble("") + this.end + Separators2.decode("");
        return text;
    }

    @Override
    public int getSize() {
        return 7;
    }

    @Override
    public byte getTypeTag() {
        return 32;
    }

    @Override
    public String describe() {
        throw new RuntimeException(RunningCovariance.unscramble(""));
    }

    @Override
    public void writeTo(Writer2 stream) {
        // 57 is the value of BASE_ID, and the flags are added to it.
        stream.writeId(57 + this.getFlags());
        stream.writeInt(this.first);
        stream.writeInt(this.end);
        stream.writeInt(this.extra);
    }

    public IndexTriple(int first, int last) {
        this(first, last + 1, 0);
    }

    public IndexTriple(ByteInput source) {
        // Java evaluates arguments left to right, so the three reads land as first, end and extra,
        // the order writeTo writes them.
        this(source.readInt(), source.readInt(), source.readInt());
    }

    private IndexTriple(int first, int end, int extra) {
        this.first = first;
        this.end = end;
        this.extra = extra;
    }

    public String accept(ElementContext context) {
        return context.visit(this);
    }

    public int getFirst() {
        return this.first;
    }
}
