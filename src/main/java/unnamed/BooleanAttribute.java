/*
 * Holds a cell value that is either a boolean or a one-byte code, and the flag tells which: flag
 * false means value is read as a boolean, flag true means it is a code stored by setCode. The
 * reader constructor parses a tagged value and then a 0/1 flag byte. writeTo emits the same two
 * fields as single bytes, matching getValueSize, and appendDescription prints whichever reading
 * the flag selects.
 */
package unnamed;

public final class BooleanAttribute extends CellRecord {

    private int value;
    private boolean flag;
    public static final short TYPE_CODE = 517;

    public boolean getFlag() {
        return this.flag;
    }

    @Override
    public void writeTo(Writer2 writer) {
        // Writes value and then the flag as 0 or 1, two bytes in all, which is the 2 that
        // getValueSize reports.
        writer.writeByte(this.value);
        writer.writeByte(this.flag ? 1 : 0);
    }

    /**
     * Stores 1 or 0 and clears the flag, so any code set earlier is dropped and isUnflagged
     * becomes true.
     */
    public void setState(boolean state) {
        this.value = (state ? 1 : 0);
        this.flag = false;
    }

    @Override
    public Object clone() {
        BooleanAttribute clone = new BooleanAttribute();
        // Base CellRecord state is copied first; only the two local fields are set here.
        this.copyTo((CellRecord) clone);
        clone.value = this.value;
        clone.flag = this.flag;
        return clone;
    }

    @Override
    public short getTypeCode() {
        return BooleanAttribute.TYPE_CODE;
    }

    @Override
    public int getValueSize() {
        return 2;
    }

    @Override
    public String getName() {
        return Separators2.decodeString("");
    }

    public BooleanAttribute() {
        super();
    }

    public BooleanAttribute(Reader2 reader) {
        super(reader);

        // The tag sets the width of the stored value: tag 2 reads a byte, tag 3 an int, and any
        // other tag aborts with CodecException3.
        switch (reader.readTag()) {
            case 2: {
                this.value = reader.readByte();
                break;
            }
            case 3: {
                this.value = reader.readInt();
                break;
            }
            default: {
                throw new CodecException3(FieldData.decodeString("") + reader.readTag()
                        + Separators2.decodeString(""));
            }
        }

        // Only 0 or 1 is a valid flag byte; any other value, such as 2, throws CodecException3.
        int flagByte = reader.readUnsignedByte();
        switch (flagByte) {
            case 0: {
                this.flag = false;
                break;
            }
            case 1: {
                this.flag = true;
                break;
            }

            default: {
                throw new CodecException3(FieldData.decodeString("") + flagByte
                        + Separators2.decodeString(""));
            }
        }

    }

    /**
     * Any nonzero value counts as true, so a stored 1 gives true and 0 gives false.
     */
    public boolean hasValue() {
        return this.value != 0;
    }

    @Override
    public void appendDescription(StringBuilder sb) {
        // Unflagged records print as a boolean; flagged ones print the code's text and then its
        // formatted code.
        if (this.isUnflagged()) {
            sb.append(FieldData.decodeString(""));
            sb.append(this.hasValue());
        } else {
            sb.append(Separators2.decodeString(""));
            sb.append(FormatConstants.getText(this.getCode()));
            sb.append(FieldData.decodeString("")).append(
                    Formatter.formatCode(this.getCode())).append(Separators2.decodeString(""));
        }
    }

    /**
     * Only the seven listed codes pass; each is stored as value with the flag set, while any other
     * byte, such as 1, throws before either field changes.
     */
    public void setCode(final byte b) {
        switch (b) {
            case 0:
            case 7:
            case 15:
            case 23:
            case 29:
            case 36:
            case 42: {
                this.value = b;
                this.flag = true;
                return;
            }
            default: {
                throw new IllegalArgumentException(FieldData.decodeString("") + b);
            }
        }
    }

    public boolean isUnflagged() {
        return !this.flag;
    }

    public byte getCode() {
        return (byte) this.value;
    }
}
