/*
 * Encodes the cells of a formula's constant array. Each value is a type byte followed by an
 * eight-byte slot or by a counted string. parse reads count values in order, sizeOf predicts the
 * encoded length, and write emits the same layout.
 */
package unnamed;

/**
 * Reads and writes the values of a constant array in a formula: each is a type byte and eight bytes
 * (empty, number, boolean, error) or a counted string.
 */
public final class ObjectCodec {

    private static final int EMPTY = 0;
    private static final int NUMBER = 1;
    private static final int STRING = 2;
    private static final int BOOLEAN = 4;
    private static final int ERROR = 16;

    private ObjectCodec() {
    }

    public static Object[] parse(ByteInput in, int count) {
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            values[i] = readValue(in);
        }
        return values;
    }

    private static Object readValue(ByteInput in) {
        int type = in.readByte();
        switch (type) {
            case EMPTY:
                // An empty value still fills its eight-byte slot, which has to be consumed.
                in.readLong();
                return null;
            case NUMBER:
                return Double.valueOf(in.readDouble());
            case STRING:
                return StringCodec2.read(in);
            case BOOLEAN: {
                int b = in.readUnsignedByte();
                // A boolean or error code uses one byte of the slot; the other seven are read and
                // discarded here.
                skip(in);
                return Boolean.valueOf(b != 0);
            }
            case ERROR: {
                int code = in.readUnsignedByte();
                skip(in);
                return new TextCell(code);
            }
        }
        // Any other type byte stops the read, because the length of what follows is unknown.
        throw new RuntimeException("value type " + type);
    }

    /** The seven bytes that follow a boolean or an error code. */
    private static void skip(ByteInput in) {
        in.readUnsignedShort();
        in.readInt();
        in.readUnsignedByte();
    }

    public static int sizeOf(Object[] values) {
        // One type byte per value, plus the string's encoded length or the fixed eight bytes.
        int size = values.length;
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v instanceof String) {
                size += StringCodec2.lengthOf((String) v);
            } else {
                size += 8;
            }
        }
        return size;
    }

    public static void write(Writer2 out, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v == null) {
                out.writeByte(EMPTY);
                out.writeLong(0);
            } else if (v instanceof Double) {
                out.writeByte(NUMBER);
                out.writeDouble(((Double) v).doubleValue());
            } else if (v instanceof String) {
                out.writeByte(STRING);
                StringCodec2.write(out, (String) v);
            } else if (v instanceof Boolean) {
                out.writeByte(BOOLEAN);
                // Booleans and error codes are written as a full long, so they keep the eight-byte
                // size that sizeOf counts.
                out.writeLong(((Boolean) v).booleanValue() ? 1 : 0);
            } else if (v instanceof TextCell) {
                out.writeByte(ERROR);
                out.writeLong(((TextCell) v).getCode());
            } else {
                // Types without an encoding are rejected.
                throw new IllegalArgumentException(v.getClass().getName());
            }
        }
    }
}
