package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A field at a fixed place of a byte array: read from it, written to it, or read from a stream.
 */
public interface Packable {
	/**
	 * pack writes the field into storage and unpack reads it back.
	 */
	void pack(byte[] storage);

	void unpack(byte[] storage);

	void load(InputStream in) throws IOException, ParseException;
}
