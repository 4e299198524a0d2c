/*
 * Reads and writes multi-byte numbers most-significant byte first on top of the jj2000 buffered
 * file. Each constructor passes its arguments to the matching superclass constructor and then sets
 * the byte order to big-endian. Every multi-byte read is built from single-byte read() calls, and
 * every write from single-byte write() calls. Floats and doubles reuse the integer paths through
 * their IEEE bit patterns.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

import jj2000.j2k.io.BufferedRandomAccessFile;
import jj2000.j2k.io.EndianType;
import jj2000.j2k.io.RandomAccessIO;

public class BigEndianRandomAccessFile extends BufferedRandomAccessFile implements RandomAccessIO, EndianType {

	public BigEndianRandomAccessFile(File file, String s, int i) throws IOException {
		super(file, s, i);
		// 0 is the jj2000 EndianType value for big-endian. The same assignment is repeated in each
		// constructor, so callers that query the ordering see big-endian whichever constructor was
		// used.
		byteOrdering = 0;
	}

	public BigEndianRandomAccessFile(File file, String s) throws IOException {
		super(file, s);
		byteOrdering = 0;
	}

	public BigEndianRandomAccessFile(String s, String s1) throws IOException {
		super(s, s1);
		byteOrdering = 0;
	}

	public BigEndianRandomAccessFile(String s, String s1, int i) throws IOException {
		super(s, s1, i);
		byteOrdering = 0;
	}

	/**
	 * Combines four bytes with the first byte read as the highest: bytes 0x12 0x34 0x56 0x78 give
	 * 0x12345678.
	 */
	public final int readInt() throws IOException, EOFException {
		int ch1 = read();
		int ch2 = read();
		int ch3 = read();
		int ch4 = read();
		return (ch1 << 24) | (ch2 << 16) | (ch3 << 8) | ch4;
	}

	public final short readShort() throws IOException, EOFException {
		int ch1 = read();
		int ch2 = read();
		// The cast to short sign-extends the 16-bit value: bytes 0xFF 0xFE give -2.
		return (short) ((ch1 << 8) | ch2);
	}

	public final int readUnsignedShort() throws IOException, EOFException {
		int ch1 = read();
		int ch2 = read();
		// Without a cast the result stays in 0..65535: bytes 0xFF 0xFE give 65534.
		return (ch1 << 8) | ch2;
	}

	public final long readLong() throws IOException, EOFException {
		int ch1 = read();
		int ch2 = read();
		int ch3 = read();
		int ch4 = read();
		int ch5 = read();
		int ch6 = read();
		int ch7 = read();
		int ch8 = read();

		// Each byte is widened to long before shifting, because an int shift by 32 or more would
		// wrap the shift distance.
		return ((long) ch1 << 56) | ((long) ch2 << 48) | ((long) ch3 << 40)
				| ((long) ch4 << 32) | ((long) ch5 << 24) | ((long) ch6 << 16)
				| ((long) ch7 << 8) | ch8;
	}

	public final float readFloat() throws EOFException, IOException {
		return Float.intBitsToFloat(readInt());
	}

	public final double readDouble() throws IOException, EOFException {
		return Double.longBitsToDouble(readLong());
	}

	public final void writeInt(int i) throws IOException {
		// Only the low 8 bits of each argument are written, so the shifts emit the four bytes from
		// highest to lowest.
		write(i >>> 24);
		write(i >>> 16);
		write(i >>> 8);
		write(i);
	}

	public final void writeShort(int i) throws IOException {
		write(i >>> 8);
		write(i);
	}

	public final void writeFloat(float f) throws IOException {
		// Uses the same byte sequence as writeInt, applied to the float's bit pattern.
		int i = Float.floatToIntBits(f);
		write(i >>> 24);
		write(i >>> 16);
		write(i >>> 8);
		write(i);
	}

	public final void writeDouble(double d) throws IOException {
		long l = Double.doubleToLongBits(d);
		write((int) (l >>> 56));
		write((int) (l >>> 48));
		write((int) (l >>> 40));
		write((int) (l >>> 32));
		write((int) (l >>> 24));
		write((int) (l >>> 16));
		write((int) (l >>> 8));
		write((int) l);
	}

	public final void writeLong(long l) throws IOException {
		write((int) (l >>> 56));
		write((int) (l >>> 48));
		write((int) (l >>> 40));
		write((int) (l >>> 32));
		write((int) (l >>> 24));
		write((int) (l >>> 16));
		write((int) (l >>> 8));
		write((int) l);
	}

	public String toString() {
		return super.toString() + TextDecoder.decode("");
	}

	public final long readUnsignedInt() throws IOException, EOFException {
		int ch1 = read();
		int ch2 = read();
		int ch3 = read();
		int ch4 = read();
		// Masking with 0xFFFFFFFFL keeps the value non-negative: four 0xFF bytes give 4294967295
		// instead of -1.
		return ((ch1 << 24) | (ch2 << 16) | (ch3 << 8) | ch4) & 0xFFFFFFFFL;
	}
}
