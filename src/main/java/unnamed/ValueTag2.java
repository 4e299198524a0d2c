/*
 * Pool entry with a fixed size of 4. Instances come only from static factories, which look up
 * EntryRegistry by index and take that entry's length and bytes. writeTo emits the offset tag
 * byte, then the code byte, then the data.
 */
package unnamed;

import com.twelvemonkeys.image.PixelizeOp;

public final class ValueTag2 extends PoolEntryBase {
    public static final ColorModelSpec DEFAULT = create(PixelizeOp.H(""), 1);
    public static final byte TAG = 34;
    private static final int BYTES = 4;

    public static ValueTag2 create(String name, int i) {
        int key = keyFor(name);
        return create(i, key);
    }

    private ValueTag2(int index, int length, byte[] bytes, int key) {
        super(index, length, bytes, key);
    }

    @Override
    public int getSize() {
        return BYTES;
    }

    @Override
    public void writeTo(Writer2 os) {
        os.writeByte(TAG + getTagOffset());
        os.writeByte(getCode());
        os.write(getData());
    }

    /**
     * The key is read before the index, so the stream must hold them in that order.
     */
    public static ValueTag2 fromReader(ByteInput myReader) {
        int key = myReader.readKey();
        int i = myReader.readIndex();
        return create(key, i);
    }

    private static ValueTag2 create(int key, int i) {
        // When the registry has no entry at index i, the tag gets length 32 and a one-byte array
        // holding 32.
        ColorProfile2 entryAt = EntryRegistry.entryAt(i);
        if (entryAt == null)
            return new ValueTag2(i, 32, new byte[]{(byte) 32}, key);
        else
            return new ValueTag2(i, entryAt.getLength(), entryAt.getBytes(), key);
    }
}
