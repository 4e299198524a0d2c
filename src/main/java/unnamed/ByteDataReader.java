/*
 * Reads little-endian values from a stream one byte at a time through readFully, and rethrows any
 * IOException as UncheckedIOException. Each wider value is built from two reads of the next
 * narrower type, lower part first.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads little-endian values from a stream (the data of a record).
 */
public class ByteDataReader implements ByteInput {

	private final DataInputStream in;

	public ByteDataReader(InputStream in) {
		this.in = new DataInputStream(in);
	}

	public int available() {
		try {
			return in.available();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void readFully(byte[] buffer, int offset, int length) {
		try {
			in.readFully(buffer, offset, length);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void readFully(byte[] buffer) {
		readFully(buffer, 0, buffer.length);
	}

	public int readUnsignedByte() {
		byte[] b = new byte[1];
		readFully(b);
		return b[0] & 0xFF;
	}

	public byte readByte() {
		return (byte) readUnsignedByte();
	}

	public int readUnsignedShort() {
		// Java evaluates the left operand first, so the first byte read becomes the low byte;
		// bytes 34 12 give 0x1234.
		return readUnsignedByte() | readUnsignedByte() << 8;
	}

	public short readShort() {
		return (short) readUnsignedShort();
	}

	public int readInt() {
		return readUnsignedShort() | readUnsignedShort() << 16;
	}

	public long readLong() {
		// Masking keeps a negative low int from filling the upper 32 bits of the result.
		return (readInt() & 0xFFFFFFFFL) | (long) readInt() << 32;
	}

	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}
}
