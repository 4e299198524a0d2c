/*
 * Reads and writes the client anchor record, a fixed layout of 26 bytes. After the 8-byte header
 * come nine little-endian shorts: the flag, then column, offset, row and offset for the first
 * corner, and the same four for the second. readFromAt fills the fields, the setters change them,
 * and writeToWith puts them back in the same order between the writer's two hooks.
 */
package unnamed;

/**
 * The record that places a shape on the sheet: the anchor flag, then column, offset, row and offset
 * of the first corner and of the second, each a little-endian short after the 8-byte header.
 */
public class ClientAnchorRecord extends BinaryRecord {
    public static final short TYPE_CODE = (short) 0xF010;

    private short flag;
    private short col1;
    private short dx1;
    private short row1;
    private short dy1;
    private short col2;
    private short dx2;
    private short row2;
    private short dy2;

    @Override
    public int getByteLength() {
        // The 8 header bytes plus nine shorts of 2 bytes each give 26.
        return 8 + 18;
    }

    @Override
    public int readFromAt(byte[] data, int offset, RecordReader reader) {
        int remaining = readHeader(data, offset);
        int pos = offset + 8;
        flag = readShort(data, pos);
        col1 = readShort(data, pos + 2);
        dx1 = readShort(data, pos + 4);
        row1 = readShort(data, pos + 6);
        dy1 = readShort(data, pos + 8);
        col2 = readShort(data, pos + 10);
        dx2 = readShort(data, pos + 12);
        row2 = readShort(data, pos + 14);
        dy2 = readShort(data, pos + 16);
        // The reader advances by the length taken from readHeader, so any declared bytes beyond
        // the 18 are passed over.
        return 8 + remaining;
    }

    private static short readShort(byte[] data, int offset) {
        // The low byte is masked to the range 0 to 255, and the high byte carries the sign. For
        // the bytes 0xFE and 0xFF this gives 0xFE | 0xFFFFFF00, which is -2 once cast to short.
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8));
    }

    @Override
    public int writeToWith(int offset, byte[] data, RecordWriter2 writer) {
        writer.beforeRecordSerialize(offset, getSize(), this);
        ByteCodec.putShort(data, offset, getHeaderBits());
        ByteCodec.putShort(data, offset + 2, getSize());
        // The data length is always 18 for this record.
        ByteCodec.putInt(data, offset + 4, 18);
        // The order here must match the read offsets, or a record that is read and then written
        // back would swap its fields.
        short[] values = { flag, col1, dx1, row1, dy1, col2, dx2, row2, dy2 };
        for (int i = 0; i < values.length; i++) {
            // Field i lands at offset + 8 + 2i, so dy2, the ninth field with i = 8, is written at
            // offset + 24.
            ByteCodec.putShort(data, offset + 8 + 2 * i, values[i]);
        }
        // The after hook gets the end offset, so a record written at offset 40 reports 66.
        writer.afterRecordSerialize(offset + getByteLength(), getSize(), getByteLength(), this);
        return getByteLength();
    }

    @Override
    public String describe() {
        return getClass().getSimpleName();
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public void setCol1(short col1) {
        this.col1 = col1;
    }

    public void setDx1(short dx1) {
        this.dx1 = dx1;
    }

    public void setRow1(short row1) {
        this.row1 = row1;
    }

    public void setDy1(short dy1) {
        this.dy1 = dy1;
    }

    public void setCol2(short col2) {
        this.col2 = col2;
    }

    public void setDx2(short dx2) {
        this.dx2 = dx2;
    }

    public void setRow2(short row2) {
        this.row2 = row2;
    }

    public void setDy2(short dy2) {
        this.dy2 = dy2;
    }
}
