/*
 * Decodes and encodes rational field values, each two 32-bit integers (numerator, then
 * denominator), read in the byte order the value names and turned into Fraction objects, which
 * toBytes writes back as int pairs.
 */
package unnamed;

/**
 * The rational types of TIFF fields: unsigned (5) and signed (10), each value two longs, numerator and denominator.
 */
public class RationalCodec extends AbstractCodec {

    public RationalCodec(int type) {
        super(type, 8, "");
    }

    /** One value as a {@link Fraction}, more as an array of them. */
    public Object decodeValue(DataValue value) throws DataException {
        byte[] bytes = getBytes(value);
        // With fewer bytes than count values need, this fails here, before any read past the end
        // of the array.
        if (bytes == null || bytes.length < value.count * length) {
            throw new DataException(typeName);
        }
        int[] parts = new int[value.count * 2];
        for (int i = 0; i < parts.length; i++) {
            for (int j = 0; j < 4; j++) {
                // With order 'I' the four bytes are taken last to first (little-endian), else
                // first to last; bytes 01 00 00 00 give 1 under 'I'.
                parts[i] = parts[i] << 8 | bytes[i * 4 + (value.order == 'I' ? 3 - j : j)] & 0xFF;
            }
        }
        Fraction[] values = new Fraction[value.count];
        for (int i = 0; i < values.length; i++) {
            long n = parts[2 * i], d = parts[2 * i + 1];
            // Type 5 masks both halves to unsigned, so a stored 0xFFFFFFFF gives 4294967295, not
            // -1.
            values[i] = type == 5 ? Fraction.create(n & 0xFFFFFFFFL, d & 0xFFFFFFFFL) : Fraction.create(n, d);
        }
        return values.length == 1 ? (Object) values[0] : values;
    }

    public byte[] toBytes(Object value, int byteOrder) throws WrappedException {
        Fraction[] values = value instanceof Fraction ? new Fraction[]{(Fraction) value} : (Fraction[]) value;
        int[] parts = new int[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            parts[2 * i] = values[i].numerator;
            parts[2 * i + 1] = values[i].denominator;
        }
        return ImageConstants.Serializer.toBytes(parts, byteOrder);
    }
}
