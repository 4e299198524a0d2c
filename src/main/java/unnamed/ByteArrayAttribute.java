/*
 * Carries an opaque byte payload. An instance is built either empty, sharing one static
 * zero-length array, or by reading exactly size bytes from a ByteInput. writeData emits type code
 * 6, the length as a short and then the bytes, and clone gives the copy its own array.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

public final class ByteArrayAttribute extends SubAttribute {

    private byte[] data;
    private static final byte[] EMPTY;
    public static final short TYPE_CODE = 6;

    public ByteArrayAttribute(ByteInput input, int size) {
        // readFully fills the whole array, so the payload length is always exactly size.
        byte[] data = new byte[size];
        input.readFully(data);
        this.data = data;
    }

    public short getRecordType() {
        return (short) ByteArrayAttribute.TYPE_CODE;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String newline = System.getProperty(ErrorMessage.decodeString(""));
        sb.append(BeanMap.M("") + newline);
        sb.append(ErrorMessage.decodeString("")).append(
                Formatter.formatBytes(this.data)).append(newline);
        sb.append(BeanMap.M("") + newline);
        return sb.toString();
    }

    @Override
    public int getDataLength() {
        return this.data.length;
    }

    @Override
    public void writeData(Writer2 writer) {
        // The two shorts form the header; getDataLength counts only the payload bytes after them.
        writer.writeShort(6);
        writer.writeShort(this.data.length);
        writer.write(this.data);
    }

    @Override
    public Object clone() {
        final ByteArrayAttribute clone = new ByteArrayAttribute();
        // The copy gets a new array of equal length, so later changes to either array do not reach
        // the other.
        clone.data = new byte[this.data.length];
        for (int i = 0; i < this.data.length; ++i) {
            clone.data[i] = this.data[i];
        }
        return clone;
    }

    public ByteArrayAttribute() {
        super();
        // Every empty instance shares the one zero-length array, which has no elements to change.
        this.data = ByteArrayAttribute.EMPTY;
    }

    static {
        EMPTY = new byte[0];
    }
}
