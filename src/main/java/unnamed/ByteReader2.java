package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads binary fields, in a byte order, from a stream of its own. */
public class ByteReader2 extends ByteArrayUtil {
	private final InputStream in;

	/**
	 * byteOrder goes to ByteArrayUtil, whose read methods use it for every field.
	 */
	public ByteReader2(InputStream in, int byteOrder) {
		this.in = in;
		setByteOrder(byteOrder);
	}

	public ByteReader2(byte[] bytes, int byteOrder) {
		this(new ByteArrayInputStream(bytes), byteOrder);
	}

	/** Reads a four-byte value. */
	public int readEntry(String name, String message) throws DataException, IOException {
		return readInt(name, in, message);
	}

	public byte[] readFixed(int length, String message) throws DataException, IOException {
		return readBytes("", length, in, message);
	}

	/**
	 * Reads length bytes; if the stream ends first, a strict read fails with the message, else the message is
	 * printed when verbose and none are returned.
	 */
	public byte[] readChunk(int length, String message, boolean verbose, boolean strict) throws IOException {
		byte[] bytes = new byte[length];
		int total = 0;
		// Loops because one read may return fewer bytes than asked. It stops at end of stream (-1)
		// or on a read of 0.
		for (int n; total < length && (n = in.read(bytes, total, length - total)) > 0;) {
			total += n;
		}
		// A short stream never yields a partial array: a strict read throws the message, any other
		// read returns null.
		if (total < length) {
			if (strict) {
				throw new IOException(message);
			}
			if (verbose) {
				System.out.println(message);
			}
			return null;
		}
		return bytes;
	}

	/** Reads a one-byte value. */
	public int readLength(String message) throws DataException, IOException {
		// The mask gives 0 to 255 instead of a negative byte.
		return readByte("", in, message) & 0xFF;
	}

	/** Reads a two-byte value. */
	public int readVersion(String message) throws DataException, IOException {
		// Two bytes, read unsigned, so the value is 0 to 65535.
		return readUnsignedShort("", in, message);
	}

	/** Reads a four-byte value. */
	public int readSize(String message) throws DataException, IOException {
		return readInt("", in, message);
	}
}
