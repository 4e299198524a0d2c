package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ChunkInputStream extends InputStream {
	private final CachedStreamSource source;
	private LazyClassData chunk = null;
	private boolean exhausted = false;
	private int chunkOffset = 0;
	
	/**
	 * Create a stream that traverses a chunk tree.
	 * 
	 * @param source
	 *            a root object to visit the chunk tree.
	 * @param token
	 *            not used.
	 */
	public ChunkInputStream(CachedStreamSource source, SourceToken token) {
		this(source);
	}
	
	private ChunkInputStream(CachedStreamSource source)
	{
		this.source = source;
	}
	
	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		if (buffer == null) {
			throw new NullPointerException();
		} else if (offset < 0 || offset > buffer.length || length < 0
				|| (offset + length) > buffer.length || (offset + length) < 0) {
			throw new IndexOutOfBoundsException();
		} else if (length == 0) {
			return 0;
		}
		// the first chunk is fetched only once
		if (null == this.chunk) {
			if (this.exhausted) {
				return -1;
			}
			this.chunk = CachedStreamSource.fetch(this.source);
			this.exhausted = true;
		}
		// a used-up chunk moves on to its parent once
		if (this.chunk != null
				&& this.chunkOffset >= this.chunk.data.length) {
			this.chunk = this.chunk.getParent();
			this.chunkOffset = 0;
		}
		if (null == this.chunk) {
			return -1;
		} else if (this.chunkOffset >= this.chunk.data.length) {
			return -1;
		} else {
			int count = Math.min(length, this.chunk.data.length
					- this.chunkOffset);
			System.arraycopy(this.chunk.data, this.chunkOffset, buffer,
					offset, count);
			this.chunkOffset += count;
			return count;
		}
	}
	
	@Override
	public int read() throws IOException {
		// the first chunk is fetched only once
		if (null == this.chunk) {
			if (this.exhausted) {
				return -1;
			}
			this.chunk = CachedStreamSource.fetch(this.source);
			this.exhausted = true;
		}
		// a used-up chunk moves on to its parent once
		if (this.chunk != null
				&& this.chunkOffset >= this.chunk.data.length) {
			this.chunk = this.chunk.getParent();
			this.chunkOffset = 0;
		}
		if (null == this.chunk) {
			return -1;
		} else if (this.chunkOffset >= this.chunk.data.length) {
			return -1;
		} else {
			return 0xff & (int) this.chunk.data[this.chunkOffset++];
		}
	}
}
