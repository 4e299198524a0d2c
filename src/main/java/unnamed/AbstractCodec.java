package unnamed;

/**
 * A type of TIFF field: its type code, the size of one value in bytes and its name. Each type
 * reads a field's value from its bytes and writes a value as bytes, in the file's byte order
 * ('I' for little-endian, 'M' for big-endian).
 */
public abstract class AbstractCodec extends ByteArrayUtil {
    public final int type;
    public final int length;
    public final String typeName;

    public AbstractCodec(int type, int length, String typeName) {
        this.type = type;
        this.length = length;
        this.typeName = typeName;
    }

    /** The field's value: one value, or an array of them. */
    public abstract Object decodeValue(DataValue value) throws DataException;

    /** The value as the bytes of a field of this type. */
    public abstract byte[] toBytes(Object value, int byteOrder) throws WrappedException;

    /**
     * The type of the given code: shorts (3, 8), longs (4, 9, and 13, an offset of a directory) and
     * floats (11), rationals (5, 10); a type that no codec here reads (doubles) gives the field's bytes.
     */
    public static AbstractCodec forType(int type) {
        if (type == 11) {
            return new FloatValueCodec();
        }
        if (type == 3 || type == 8) {
            return new IntValueCodec(type, 2);
        }
        if (type == 4 || type == 9 || type == 13) {
            return new IntValueCodec(type, 4);
        }
        if (type == 5 || type == 10) {
            return new RationalCodec(type);
        }
        // Any other code, unknown ones included, gives the raw bytes under an empty name.
        return new ByteArrayCodec(type, "");
    }

    /**
     * The field's bytes: held in the entry itself when they fit in its four bytes, else read from
     * the file at the entry's offset.
     */
    public byte[] getBytes(DataValue value) {
        // Four bytes or fewer sit in the entry: two shorts (2 * 2 = 4) fit, but one rational (8)
        // does not.
        if (value.count * length <= 4) {
            byte[] bytes = new byte[value.count * length];
            // Only count * length bytes are copied, leaving the rest of the entry's four bytes
            // out.
            System.arraycopy(value.bytes, 0, bytes, 0, bytes.length);
            return bytes;
        }
        return value.valueBytes;
    }

    public float readFloat(String name, byte[] bytes, int byteOrder) throws DataException {
        return readFloats(name, bytes, 0, 1, byteOrder)[0];
    }

    public float[] readFloats(String name, byte[] bytes, int start, int count, int byteOrder) throws DataException {
        // Rejects a negative start or count and any range past the array's end; two floats from
        // start 4 need 12 bytes.
        if (bytes == null || start < 0 || count < 0 || bytes.length < start + count * 4) {
            throw new DataException(name);
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            int p = start + i * 4;
            // 'I' puts the lowest byte first, so 00 00 80 3F gives 0x3F800000, which is 1.0f; any
            // other order reads big-endian.
            int bits = byteOrder == 'I'
                    ? (bytes[p + 3] & 0xFF) << 24 | (bytes[p + 2] & 0xFF) << 16 | (bytes[p + 1] & 0xFF) << 8 | bytes[p] & 0xFF
                    : (bytes[p] & 0xFF) << 24 | (bytes[p + 1] & 0xFF) << 16 | (bytes[p + 2] & 0xFF) << 8 | bytes[p + 3] & 0xFF;
            values[i] = Float.intBitsToFloat(bits);
        }
        return values;
    }

    public byte[] encodeFloat(float value, int byteOrder) {
        return encodeFloats(new float[]{value}, byteOrder);
    }

    public byte[] encodeFloats(float[] values, int byteOrder) {
        byte[] bytes = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            // floatToIntBits folds every NaN into one bit pattern, so NaN payloads are not kept.
            int bits = Float.floatToIntBits(values[i]);
            for (int j = 0; j < 4; j++) {
                // 1.0f is written 00 00 80 3F for 'I' and 3F 80 00 00 otherwise.
                int shift = byteOrder == 'I' ? 8 * j : 24 - 8 * j;
                bytes[i * 4 + j] = (byte) (bits >>> shift);
            }
        }
        return bytes;
    }

    public byte[] serialize(Object value, int byteOrder) throws WrappedException {
        return toBytes(value, byteOrder);
    }

    /** The bytes of one long value not yet known (an offset set when the file is laid out). */
    public static byte[] getInstance() {
        // Four zero bytes hold the place until the offset is written.
        return new byte[4];
    }
}
