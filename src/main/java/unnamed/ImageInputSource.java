package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of an image, from a file, an array or a stream, read whole or by range.
 */
public abstract class ImageInputSource {
	private final String fileName;

	/**
	 * The name is only kept and given back by getFileName and getName; the bytes come from the
	 * subclass.
	 */
	public ImageInputSource(String fileName) {
		this.fileName = fileName;
	}

	public abstract InputStream openStream() throws IOException;

	/**
	 * Opens a new stream on each call; the caller closes it.
	 */
	public InputStream getInputStream() throws IOException {
		return openStream();
	}

	public abstract byte[] readRange(int start, int length) throws IOException;

	public abstract long length() throws IOException;

	public String getFileName() {
		return fileName;
	}

	public String getName() {
		return getFileName();
	}
}
