package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A property of a property set: its id ({@code offset}), its variant type ({@code byteLength}) and its value,
 * each also read under the names {@link StreamEncoder} uses.
 */
public class ChunkEntry {
	protected long offset;
	protected long byteLength;
	protected Object value;

	public ChunkEntry() {
	}

	public ChunkEntry(long id, long type, Object value) {
		this.offset = id;
		this.byteLength = type;
		this.value = value;
	}

	public long getOffset() {
		return offset;
	}

	public long getByteLength() {
		return byteLength;
	}

	public Object getValue() {
		return value;
	}

	public long getId() {
		return getOffset();
	}

	public long getSize() {
		return getByteLength();
	}

	public Object getData() {
		return getValue();
	}

	/** The bytes the property takes when written: its type and its value. */
	public long getFlags() throws IOException {
		// Four type bytes plus the value's bytes, e.g. 8 for a 4-byte integer; code page -1 writes
		// type-30 strings as ISO-8859-1.
		return 4 + ChunkWriter.write(new ByteArrayOutputStream(), byteLength, value, -1);
	}
}
