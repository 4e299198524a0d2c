/*
 * Converts between Java byte values and raw byte data: a single Byte or a byte array becomes
 * bytes, and decoded data with a count of one comes back as a Byte.
 */
package unnamed;

public class ByteArrayCodec extends AbstractCodec {
    public byte[] toBytes(Object value, int flags) throws WrappedException {
        if (value instanceof Byte) {
            return new byte[]{((Byte) value).byteValue()};
        }
        if (value instanceof byte[]) {
            // The caller's array is returned itself, not a new one.
            return (byte[]) value;
        }
        throw new WrappedException(MessageText.get("") + value + MessageParts.get("") + Logger.typeOf(value) + MessageText.get(""));
    }

    public Object decodeValue(DataValue value) {
        if (value.count == 1) {
            return new Byte(value.bytes[0]);
        }
        return getBytes(value);
    }

    public ByteArrayCodec(int typeCode, String name) {
        super(typeCode, 1, name);
    }
}
