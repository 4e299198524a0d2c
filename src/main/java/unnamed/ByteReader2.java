package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads binary fields, in a byte order, from a stream of its own. */
public class ByteReader2 extends ByteArrayUtil {
	private final InputStream in;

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
}
