package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A chunk of a PNG file: its length, type, checksum and data, whose fields are read big-endian. */
public class FieldBlock extends ByteArrayUtil {
	public final int length;
	public final int type;
	public final int crc;
	public final byte[] data;

	public FieldBlock(int length, int type, int crc, byte[] data) {
		this.length = length;
		this.type = type;
		this.crc = crc;
		this.data = data;
	}

	/** Reads a four-byte field. */
	public int readField(String name, InputStream in, String message) throws DataException, IOException {
		// Four bytes, big-endian as in PNG.
		return readInt(name, in, message);
	}

	/** Reads a four-byte count. */
	public int readCount(String name, InputStream in, String message) throws DataException, IOException {
		return readField(name, in, message);
	}

	/** The index of the first zero byte, or -1. */
	public int findNullTerminator(byte[] bytes) {
		return findNullTerminatorFrom(bytes, 0);
	}

	/**
	 * Returns -1 when no zero byte lies at or after start, including when start is past the end.
	 */
	public int findNullTerminatorFrom(byte[] bytes, int start) {
		for (int i = start; i < bytes.length; i++) {
			if (bytes[i] == 0) {
				return i;
			}
		}
		return -1;
	}

	/** Reads a one-byte field. */
	public int readValue(String name, InputStream in, String message) throws DataException, IOException {
		// The mask turns the signed byte into 0..255: byte 0xC8 gives 200 instead of -56.
		return 0xFF & readByte(name, in, message);
	}
}
