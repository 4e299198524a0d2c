/*
 * Reads and writes the child anchor record, a fixed layout of 24 bytes. The layout is an 8-byte
 * header followed by four little-endian ints for the corners dx1, dy1, dx2 and dy2. Writing is
 * wrapped in the writer's before and after hooks, and the corners are set through the setters
 * before a write.
 */
package unnamed;

/**
 * The record that places a shape inside its group: the two corners (dx1, dy1, dx2, dy2) as
 * little-endian ints after the 8-byte header.
 */
public class ChildAnchorRecord extends BinaryRecord {
    public static final short TYPE_CODE = (short) 0xF00F;

    private int dx1;
    private int dy1;
    private int dx2;
    private int dy2;

    @Override
    public int getByteLength() {
        // The 8 header bytes plus four ints of 4 bytes each give 24.
        return 8 + 16;
    }

    @Override
    public int readFromAt(byte[] data, int offset, RecordReader reader) {
        int remaining = readHeader(data, offset);
        int pos = offset + 8;
        dx1 = ByteCodec.getInt(data, pos);
        dy1 = ByteCodec.getInt(data, pos + 4);
        dx2 = ByteCodec.getInt(data, pos + 8);
        dy2 = ByteCodec.getInt(data, pos + 12);
        // The reader advances by the length taken from readHeader, not by a fixed 16, so any extra
        // declared bytes are passed over.
        return 8 + remaining;
    }

    @Override
    public int writeToWith(int offset, byte[] data, RecordWriter2 writer) {
        writer.beforeRecordSerialize(offset, getSize(), this);
        ByteCodec.putShort(data, offset, getHeaderBits());
        ByteCodec.putShort(data, offset + 2, getSize());
        // The data length is always 16 here, whatever the corners hold.
        ByteCodec.putInt(data, offset + 4, 16);
        ByteCodec.putInt(data, offset + 8, dx1);
        ByteCodec.putInt(data, offset + 12, dy1);
        ByteCodec.putInt(data, offset + 16, dx2);
        ByteCodec.putInt(data, offset + 20, dy2);
        // The after hook gets the end offset, so a record written at offset 100 reports 124.
        writer.afterRecordSerialize(offset + getByteLength(), getSize(), getByteLength(), this);
        return getByteLength();
    }

    @Override
    public String describe() {
        return getClass().getSimpleName();
    }

    public void setDx1(int dx1) {
        this.dx1 = dx1;
    }

    public void setDy1(int dy1) {
        this.dy1 = dy1;
    }

    public void setDx2(int dx2) {
        this.dx2 = dx2;
    }

    public void setDy2(int dy2) {
        this.dy2 = dy2;
    }
}
