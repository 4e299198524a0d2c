package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * Reads the fields of binary image files from a stream, in the file's byte order
 * ('I' for little-endian, 'M' for big-endian).
 */
public class ByteArrayUtil {
	/**
	 * Starts big-endian ('M'); any value but 'I' is read as big-endian.
	 */
	private int byteOrder = 'M';
	/** Whether the fields read are printed. */
	protected boolean verbose;

	public boolean isVerbose() {
		return verbose;
	}

	public void setEnabled(boolean verbose) {
		this.verbose = verbose;
	}

	public void setByteOrder(int byteOrder) {
		this.byteOrder = byteOrder;
	}

	/**
	 * setSizeHint, setFormatCode, setCode, setFormatId and setBlockSize all only set the byte
	 * order.
	 */
	public void setSizeHint(int byteOrder) {
		setByteOrder(byteOrder);
	}

	public void setFormatCode(int byteOrder) {
		setByteOrder(byteOrder);
	}

	public void setCode(int byteOrder) {
		setByteOrder(byteOrder);
	}

	public void setFormatId(int byteOrder) {
		setByteOrder(byteOrder);
	}

	public int getByteOrder() {
		return byteOrder;
	}

	/** Reads one byte; the message is the exception's if the stream ends. */
	public byte readByte(String name, InputStream in, String message) throws DataException, IOException {
		// The name is not used here; the end of the stream gives a DataException with the message.
		int b = in.read();
		if (b < 0) {
			throw new DataException(message);
		}
		return (byte) b;
	}

	public byte[] readBytes(String name, int length, InputStream in, String message) throws DataException, IOException {
		byte[] bytes = new byte[length];
		// read may return fewer bytes than asked, so the loop goes on until all are in; a zero
		// length returns an empty array.
		for (int read = 0; read < length;) {
			int n = in.read(bytes, read, length - read);
			if (n < 0) {
				throw new DataException(message);
			}
			read += n;
		}
		return bytes;
	}

	/** Reads an unsigned value of the given number of bytes in the byte order. */
	private long readValue(String name, int length, InputStream in, String message) throws DataException, IOException {
		byte[] bytes = readBytes(name, length, in, message);
		long value = 0;
		for (int i = 0; i < length; i++) {
			// For 'I' the last byte is the most significant: bytes 01 02 read as 0x0201, for 'M'
			// as 0x0102.
			int b = bytes[byteOrder == 'I' ? length - 1 - i : i] & 0xFF;
			value = value << 8 | b;
		}
		return value;
	}

	public byte[] readBytes(InputStream in, int length) throws DataException, IOException {
		return readBytes("", length, in, "");
	}

	public void skipBytes(InputStream in, int length, String message) throws DataException, IOException {
		readBytes("", length, in, message);
	}

	public boolean matches(byte[] a, byte[] b) {
		return java.util.Arrays.equals(a, b);
	}

	public int readInt(String name, InputStream in, String message) throws DataException, IOException {
		// The cast keeps the four bytes as a signed int, so FF FF FF FF gives -1.
		return (int) readValue(name, 4, in, message);
	}

	public int readUnsignedShort(String name, InputStream in, String message) throws DataException, IOException {
		// Two bytes give 0 to 65535; readWord, readShort and readInt16 return this same unsigned
		// value.
		return (int) readValue(name, 2, in, message);
	}

	public int readWord(String name, InputStream in, String message) throws DataException, IOException {
		return readUnsignedShort(name, in, message);
	}

	public int readShort(String name, InputStream in, String message) throws DataException, IOException {
		return readUnsignedShort(name, in, message);
	}

	public int readInt16(String name, InputStream in, String message) throws DataException, IOException {
		return readUnsignedShort(name, in, message);
	}

	public int readInt24(String name, InputStream in, String message) throws DataException, IOException {
		return (int) readValue(name, 3, in, message);
	}

	public int readInt32(String name, InputStream in, String message) throws DataException, IOException {
		return readInt(name, in, message);
	}

	/** Prints a field that was read: its name, value and hex value of the given byte count. */
	public void printField(String name, int value, int bytes) {
		// The writer is flushed, not closed, so System.out stays open.
		PrintWriter out = new PrintWriter(System.out);
		printValue(out, name, value, bytes);
		out.flush();
	}

	public void printValue(PrintWriter out, String name, int value) {
		printValue(out, name, value, 1);
	}

	private void printValue(PrintWriter out, String name, int value, int bytes) {
		// The mask keeps the low bytes: -1 with 2 bytes prints ffff.
		String hex = Integer.toHexString(value & (int) ((1L << 8 * bytes) - 1));
		// Zeros pad to two digits a byte: 5 with 2 bytes gives 0005.
		while (hex.length() < bytes * 2) {
			hex = "0" + hex;
		}
		out.println(name + ": " + value + " (0x" + hex + ")");
	}

	/** The value as size bytes, most significant first. */
	public static byte[] toBytes(int value, int size) {
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++) {
			// Always big-endian, whatever the byte order: 0x0102 with size 2 gives 01 02.
			bytes[i] = (byte) (value >> 8 * (size - 1 - i));
		}
		return bytes;
	}

	public static boolean startsWith(byte[] bytes, byte[] prefix) {
		// A null array never matches; an empty prefix matches any other array.
		if (bytes == null || bytes.length < prefix.length) {
			return false;
		}
		for (int i = 0; i < prefix.length; i++) {
			if (bytes[i] != prefix[i]) {
				return false;
			}
		}
		return true;
	}

	public int getFlags() {
		return getByteOrder();
	}

	public void setBlockSize(int byteOrder) {
		setByteOrder(byteOrder);
	}

	public boolean arrayEquals(byte[] a, byte[] b) {
		return matches(a, b);
	}

	/** Whether length bytes of a from aStart equal those of b from bStart. */
	public boolean matchRegion(byte[] a, int aStart, byte[] b, int bStart, int length) {
		// A region past the end of either array gives false, not an exception.
		if (a.length < aStart + length || b.length < bStart + length) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			if (a[aStart + i] != b[bStart + i]) {
				return false;
			}
		}
		return true;
	}

	/** A copy of count bytes from start; the name tells which field is cut short. */
	public byte[] copyRange(String name, byte[] bytes, int start, int count) throws DataException {
		// A bad start or count throws DataException with the field's name as its message.
		if (start < 0 || count < 0 || bytes.length < start + count) {
			throw new DataException(name);
		}
		byte[] copy = new byte[count];
		System.arraycopy(bytes, start, copy, 0, count);
		return copy;
	}

	/** The bytes from start to the end. */
	public byte[] extractBytes(String name, byte[] bytes, int start) throws DataException {
		// A start past the end gives a negative count, and so a DataException.
		return copyRange(name, bytes, start, bytes.length - start);
	}

	/** The unsigned two-byte value at the offset, in the byte order. */
	public int readUShort(String name, int offset, byte[] bytes) throws DataException {
		byte[] b = copyRange(name, bytes, offset, 2);
		// In 'I' order bytes 34 12 give 0x1234; in 'M' order they give 0x3412.
		return byteOrder == 'I' ? (b[1] & 0xFF) << 8 | b[0] & 0xFF : (b[0] & 0xFF) << 8 | b[1] & 0xFF;
	}

	/** Takes the byte order of a TIFF header: its first two bytes, 'II' or 'MM'. */
	public void checkByteOrder(int first, int second) throws DataException {
		// Both bytes must be equal and 'I' or 'M'; 'IM' is rejected.
		if (first != second || first != 'I' && first != 'M') {
			throw new DataException("Invalid byte order: " + first + ", " + second);
		}
		setByteOrder(first);
	}

	/** The four bytes as an int, in the byte order. */
	public int bytesToInt(String name, byte[] bytes) throws DataException {
		// Only the first four bytes are read; longer arrays are allowed.
		byte[] b = copyRange(name, bytes, 0, 4);
		return byteOrder == 'I' ? (b[3] & 0xFF) << 24 | (b[2] & 0xFF) << 16 | (b[1] & 0xFF) << 8 | b[0] & 0xFF
				: (b[0] & 0xFF) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | b[3] & 0xFF;
	}
}
