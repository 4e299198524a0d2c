package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes binary fields to a stream in a byte order ('I' little-endian, 'M' big-endian). */
public class ChunkWriter2 {
	private final OutputStream out;
	/**
	 * Any value other than 'I' writes big-endian.
	 */
	private final int byteOrder;

	public ChunkWriter2(OutputStream out, int byteOrder) {
		this.out = out;
		this.byteOrder = byteOrder;
	}

	/** A writer in network byte order (big-endian). */
	public ChunkWriter2(OutputStream out) {
		this(out, 'M');
	}

	private void write(int value, int length) throws IOException {
		for (int i = 0; i < length; i++) {
			// Example: the short 0x1234 writes 34 12 with 'I' and 12 34 otherwise.
			int shift = 8 * (byteOrder == 'I' ? i : length - 1 - i);
			out.write(value >> shift & 0xFF);
		}
	}

	public void writeInt(int value) throws IOException {
		write(value, 4);
	}

	public void writeShort(int value) throws IOException {
		write(value, 2);
	}

	public void writeBytes(byte[] bytes) throws IOException {
		out.write(bytes);
	}

	/** Writes one byte. */
	public void write(int value) throws IOException {
		// Only the low eight bits of value are written.
		out.write(value);
	}

	public void write(byte[] bytes) throws IOException {
		writeBytes(bytes);
	}

	/** Writes a two-byte length. */
	public void writeLength(int value) throws IOException {
		writeShort(value);
	}

	/** Writes a four-byte length. */
	public void writeShortLength(int value) throws IOException {
		writeInt(value);
	}

	public void flush() throws IOException {
		out.flush();
	}
}
