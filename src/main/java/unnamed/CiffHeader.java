package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The start of a CIFF (Canon raw) file after its byte order and length: the file's format (type) and subject
 * (subtype), four characters each, that {@link J2kReaderSpi} checks. A second meaning of the name ImageInfo,
 * which the build holds as the TIFF directory.
 */
public class CiffHeader {

	private String format;

	private String subject;

	private boolean error;

	/// Reads the format and subject at the stream's place; an error when they would run into the heap at the
	/// given offset or past the stream's end.
	public void read(ImageStream iis, long heapOffset) throws IOException {
		final byte[] bytes = new byte[8];
		// Eight bytes must fit before the heap: at position 10 a heap offset of 18 passes and 17
		// is an error.
		error = heapOffset < iis.getStreamPosition() + bytes.length;
		if (!error) {
			try {
				iis.readFully(bytes);
				// Four US-ASCII bytes each.
				format = new String(bytes, 0, 4, StandardCharsets.US_ASCII);
				subject = new String(bytes, 4, 4, StandardCharsets.US_ASCII);
			} catch (EOFException e) {
				// A stream that ends early sets the error flag instead of throwing, and format and
				// subject may stay null.
				error = true;
			}
		}
	}

	public boolean hasError() {
		return error;
	}

	public String getFormat() {
		return format;
	}

	public String getSubject() {
		return subject;
	}
}
