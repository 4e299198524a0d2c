package unnamed;

/**
 * The token of a defined name: its index (from 1) in the workbook's name table.
 */
public final class IndexNode extends Attribute implements Printable, OwnerReference {

    public static final byte TYPE_CODE = 0x23;

    private final int index;
    private final int reserved;

    public IndexNode(ByteInput in) {
        index = in.readUnsignedShort();
        // The reserved short is kept so that writeTo puts it back unchanged.
        reserved = in.readUnsignedShort();
    }

    /** The token of the name at the given index (from 0). */
    public IndexNode(int index) {
        // The stored index counts from 1, as the token does, and getIndex turns it back to count
        // from 0.
        this.index = index + 1;
        this.reserved = 0;
    }

    @Override
    public int getIndex() {
        return index - 1;
    }

    @Override
    public byte getTypeTag() {
        return RETURN_FLAG;
    }

    @Override
    public int getSize() {
        // One type byte and two shorts: 1 + 2 + 2 = 5.
        return 5;
    }

    @Override
    public void writeTo(Writer2 out) {
        out.writeByte(TYPE_CODE + getFlags());
        out.writeShort(index);
        out.writeShort(reserved);
    }

    /** A name's text is the workbook's. */
    @Override
    public String describe() {
        // This always throws. A name's text must come from the workbook.
        throw new IllegalStateException("a name is shown through its workbook");
    }
}
