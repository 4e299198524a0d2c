package unnamed;

/**
 * Reads and writes an array of constant values: each a type byte and eight bytes
 * (empty, number, boolean or error code), or a counted text.
 */
public final class ArrayUtil {
	private static final int EMPTY = 0;
	private static final int NUMBER = 1;
	private static final int TEXT = 2;
	private static final int BOOLEAN = 4;
	private static final int ERROR = 16;

	private ArrayUtil() {
	}

	/** Reads {@code count} values: null, Double, String, Boolean or Integer (an error code). */
	public static Object[] readArray(Reader2 in, int count) {
		Object[] values = new Object[count];
		for (int i = 0; i < count; i++) {
			int type = in.readByte();
			switch (type) {
			case EMPTY:
				in.readLong();
				break;
			case NUMBER:
				values[i] = in.readDouble();
				break;
			case TEXT:
				values[i] = StringCodec2.read(in);
				break;
			case BOOLEAN:
				values[i] = in.readByte() != 0;
				in.readFully(new byte[7]);
				break;
			case ERROR:
				values[i] = (int) in.readUByte();
				in.readFully(new byte[7]);
				break;
			default:
				throw new RuntimeException("Unknown value type: " + type);
			}
		}
		return values;
	}

	/** Bytes that the values take. */
	public static int sizeOf(Object[] values) {
		int size = 0;
		for (Object value : values) {
			size += 1;
			if (value instanceof String) {
				size += StringCodec2.lengthOf((String) value);
			} else {
				size += 8;
			}
		}
		return size;
	}

	public static void writeArray(Writer2 out, Object[] values) {
		for (Object value : values) {
			if (value == null) {
				out.writeByte(EMPTY);
				out.writeLong(0);
			} else if (value instanceof Double) {
				out.writeByte(NUMBER);
				out.writeDouble((Double) value);
			} else if (value instanceof String) {
				out.writeByte(TEXT);
				StringCodec2.write(out, (String) value);
			} else if (value instanceof Boolean) {
				out.writeByte(BOOLEAN);
				out.writeByte((Boolean) value ? 1 : 0);
				out.write(new byte[7]);
			} else {
				out.writeByte(ERROR);
				out.writeByte((Integer) value);
				out.write(new byte[7]);
			}
		}
	}
}
