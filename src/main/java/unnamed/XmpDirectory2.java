package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The directory that a {@link HeaderDirectoryReader} maker note keeps in its data (the name {@code XmpDirectory}
 * is a code table here). No line of the first commit shows its layout, so its bytes are kept whole.
 */
public class XmpDirectory2 {

	private byte[] data = new byte[0];

	public void read(DataInputStream in) throws IOException {
		// Reads to the end of the stream and replaces any earlier bytes; data starts empty, not
		// null.
		data = in.readAllBytes();
	}
}
