package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads an input stream in blocks that are kept, so that it can be read again from the start.
 */
public class CachedStreamSource {

	private static final int BLOCK_SIZE = 1024;

	private final InputStream in;

	/// The first block, read on first use.
	private LazyClassData first;

	public CachedStreamSource(InputStream in) {
		this.in = in;
	}

	/// Returns the first block of the stream, or null when it is empty.
	public static LazyClassData fetch(CachedStreamSource source) throws IOException {
		// An empty stream leaves first null, so each later call reads the stream again.
		if (source.first == null)
			source.first = load(source);
		return source.first;
	}

	/// Reads the next block of the stream, or returns null at its end.
	public static LazyClassData load(CachedStreamSource source) throws IOException {
		final byte[] block = new byte[BLOCK_SIZE];
		// One read may fill less than a block even before the end; the block is then trimmed to n.
		final int n = source.in.read(block);
		// read gives -1 at the end; a read of 0 is treated as the end too.
		if (n < 1)
			return null;
		// A full block is kept as is, without a copy.
		return new LazyClassData(source, n < BLOCK_SIZE ? Arrays.copyOf(block, n) : block);
	}
}
