/*
 * Decodes the bytes of TIFF integer fields into ints and encodes ints back, with length bytes per
 * value in either byte order.
 */
package unnamed;

/**
 * The integer types of TIFF fields: unsigned and signed shorts (2 bytes) and longs (4 bytes).
 */
public class IntValueCodec extends AbstractCodec {

    public IntValueCodec(int type, int length) {
        super(type, length, "");
    }

    public Object decodeValue(DataValue value) throws DataException {
        byte[] bytes = getBytes(value);
        // Throws when there are fewer bytes than count values need.
        if (bytes == null || bytes.length < value.count * length) {
            throw new DataException(typeName);
        }
        int[] values = new int[value.count];
        for (int i = 0; i < values.length; i++) {
            int v = 0;
            for (int j = 0; j < length; j++) {
                // Bytes are gathered most significant first, so for 'I' order each value is read
                // from its end: bytes 34 12 give 0x1234.
                int p = i * length + (value.order == 'I' ? length - 1 - j : j);
                v = v << 8 | bytes[p] & 0xFF;
            }
            // Type 8 is sign-extended from 16 bits, so 0xFFFF becomes -1.
            if (type == 8) {
                v = (short) v;
            }
            values[i] = v;
        }
        // A single value comes back as an Integer, several as an int[].
        return values.length == 1 ? (Object) Integer.valueOf(values[0]) : values;
    }

    public byte[] toBytes(Object value, int byteOrder) throws WrappedException {
        int[] values;
        if (value instanceof Number) {
            values = new int[]{((Number) value).intValue()};
        } else if (value instanceof int[]) {
            values = (int[]) value;
        } else {
            throw new WrappedException(Logger.typeOf(value));
        }
        byte[] bytes = new byte[values.length * length];
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < length; j++) {
                // Writes the low length bytes of each int; for 'I' the least significant byte goes
                // first.
                int shift = 8 * (byteOrder == 'I' ? j : length - 1 - j);
                bytes[i * length + j] = (byte) (values[i] >>> shift);
            }
        }
        return bytes;
    }
}
