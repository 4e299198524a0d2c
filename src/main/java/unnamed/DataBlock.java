/*
 * Holds one record of kind, size, label and byte payload, read from a Reader2 and written to a
 * Writer2 in the same field order, with getCount giving the length of that encoding.
 */
package unnamed;

public final class DataBlock implements Visitable {

    public static long sequence = 1;
    public static long total = 0;

    private int kind;
    private int size;
    private String label;
    private byte[] payload;

    public DataBlock() {
        this.payload = new byte[0];
    }

    /**
     * Reads kind, size, label and then payload, the order accept writes them, so the two must
     * change together.
     */
    public DataBlock(Reader2 in) {
        this.kind = in.readInt();
        this.size = in.readInt();
        this.label = StringCodec2.read(in);
        byte[] arr = in.readBytes();
        this.payload = arr;
    }

    public int getSize() {
        return this.size;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Counts 8 for the kind and size ints written ahead of the label, plus the label's encoded
     * size and the payload bytes; the size field is kept apart and is not checked against this
     * count.
     */
    public int getCount() {
        return 8 + StringCodec2.sizeOf(label) + payload.length;
    }

    public void setSize(int length) {
        this.size = length;
    }

    public String getLabel() {
        return this.label;
    }

    public void accept(Writer2 w) {
        w.writeInt(this.kind);
        w.writeInt(this.size);
        StringCodec2.write(w, this.label);
        w.write(payload);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(SeparatorStrings.decode(""));
        sb.append(MessageStrings2.decode("") + this.kind);
        sb.append(SeparatorStrings.decode("") + this.size);
        sb.append(MessageStrings2.decode("") + this.label);
        sb.append(SeparatorStrings.decode("") + this.payload.length);
        sb.append(MessageStrings2.decode(""));
        return sb.toString();
    }

    public int getKind() {
        return kind;
    }

}
