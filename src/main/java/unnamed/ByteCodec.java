/*
 * Converts little-endian ints, longs and doubles to and from byte arrays. Each wider write is
 * built from two narrower writes, with the low half placed first. An int can also be read from
 * four bytes of a stream.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and writes little-endian numbers in byte arrays and streams.
 */
public final class ByteCodec {

	private ByteCodec() {
	}

	public static void writeShort(byte[] data, int offset, int value) {
		data[offset] = (byte) value;
		// The unsigned shift moves the high byte down, and the byte casts keep only the low 8
		// bits, so any bits above 16 are dropped.
		data[offset + 1] = (byte) (value >>> 8);
	}

	public static void writeInt(byte[] data, int offset, int value) {
		writeShort(data, offset, value);
		writeShort(data, offset + 2, value >>> 16);
	}

	public static void writeLong(byte[] data, int offset, long value) {
		writeInt(data, offset, (int) value);
		// The low 32 bits go at offset and the high 32 at offset + 4, so 0x0000000100000002L is
		// written as 02 00 00 00 01 00 00 00.
		writeInt(data, offset + 4, (int) (value >>> 32));
	}

	public static void writeDouble(byte[] data, int offset, double value) {
		writeLong(data, offset, Double.doubleToLongBits(value));
	}

	public static void putShort(byte[] data, int offset, int value) { writeShort(data, offset, value); }

	public static void putInt(byte[] data, int offset, int value) { writeInt(data, offset, value); }

	public static int readInt(byte[] data, int offset) {
		return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
				| ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
	}

	public static int getInt(byte[] data, int offset) { return readInt(data, offset); }

	public static long readLong(byte[] data, int offset) {
		// The mask stops the low int's sign from spreading; without it, a low int of -1 would set
		// all 32 high bits.
		return (readInt(data, offset) & 0xFFFFFFFFL) | ((long) readInt(data, offset + 4) << 32);
	}

	/** Reads four bytes of the stream as an int. */
	public static int readInt(InputStream in) throws IOException {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			int b = in.read();
			if (b < 0) {
				// If the stream ends before four bytes, this throws instead of returning a partial
				// value.
				throw new EOFException();
			}
			value |= b << (8 * i);
		}
		return value;
	}
}
