/*
 * Attribute record that holds a size plus two 16-bit fields. It is built either from a size alone,
 * with the other fields zero, or read from a ByteInput. writeTo emits a type byte and then those
 * fields, while describe throws on every call.
 */
package unnamed;

public final class FixedRecord extends Attribute implements Printable {
    public static final byte TYPE = 61;
    private final int size;
    private final int reserved;
    private final int flags;

    public FixedRecord(int size) {
        this.size = size;
        flags = reserved = 0;
    }

    /**
     * Reads in the same order writeTo writes: the int size, then flags, then reserved as shorts.
     */
    public FixedRecord(ByteInput input) {
        size = input.readInt();
        flags = input.readShort();
        reserved = input.readShort();
    }

    /**
     * @return text representation
     * @throws RuntimeException always
     */
    @Override
    public String describe() {
        throw new RuntimeException(NumericArrays.swapXorChars(""));
    }

    @Override
    public byte getTypeTag() {
        return 0;
    }

    @Override
    public int getSize() {
        return 11;
    }

    @Override
    public void writeTo(Writer2 os) {
        os.writeByte(TYPE + getFlags());
        os.writeInt(size);
        os.writeShort(flags);
        os.writeShort(reserved);
    }

    public String format(ElementContext context) {
        return FormatUtil.format(context, size, FormatConstants.get(23));
    }

}
