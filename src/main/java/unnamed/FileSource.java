/*
 * Reads an image's bytes from a file, either as a buffered stream from the start or as one range
 * read whole through random access.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Image bytes read from a file.
 */
public class FileSource extends ImageInputSource {
	private final File file;

	public FileSource(File file) {
		super(file.getName());
		this.file = file;
	}

	public InputStream openStream() throws IOException {
		return new BufferedInputStream(new FileInputStream(file));
	}

	public byte[] readRange(int start, int length) throws IOException {
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			// The end is summed as a long so it can't overflow. For example, start 10 and length 5
			// need a file of at least 15 bytes.
			if (start < 0 || length < 0 || start + (long) length > raf.length()) {
				throw new IOException("" + start + "" + length);
			}
			byte[] range = new byte[length];
			raf.seek(start);
			raf.readFully(range);
			return range;
		} finally {
			raf.close();
		}
	}

	public long length() {
		return file.length();
	}
}
