/*
 * Record with type code 90 that holds a run of values for an index range, stored as last index,
 * first index, then flags, followed by the encoded values. The reading constructor works out the
 * value count from the range and checks it against the remaining input before it parses.
 */
package unnamed;

public final class IndexedArrayRecord extends Record {
	public static final short TYPE_CODE = 90;
	private int lastIndex;
	private int firstIndex;
	private int flags;
	private Object[] values;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		String className = this.getClass().getName();
		String separator = ObjectTextResolver.decode((Object) "");
		buffer.append(className).append(separator);
		buffer.append(TeeOutputStream.unscramble("")).append(this.flags);
		buffer.append(ObjectTextResolver.decode((Object) ""))
				.append(this.firstIndex);
		buffer.append(TeeOutputStream.unscramble("")).append(
				this.lastIndex);
		buffer.append(ObjectTextResolver.decode((Object) ""));
		return buffer.toString();
	}

	@Override
	public int getDataSize() {
		return 4 + ObjectCodec.sizeOf(this.values);
	}

	@Override
	public void write(Writer2 out) {
		out.writeIntValue(this.lastIndex);
		out.writeIntValue(this.firstIndex);
		out.writeShort(this.flags);
		ObjectCodec.write(out, this.values);
	}

	/**
	 * Always throws; instances must be built by reading from a Reader2.
	 */
	public IndexedArrayRecord() {
		throw new RuntimeException(TeeOutputStream.unscramble(""));
	}

	public IndexedArrayRecord(Reader2 in) {
		this.lastIndex = in.readInt();
		this.firstIndex = in.readInt();
		this.flags = in.readShort();
		// The count is computed in long so that extreme index pairs cannot overflow; for example,
		// last 4 and first 2 give 3 values.
		long count = (long) this.lastIndex - this.firstIndex + 1;
		// A negative count, or one larger than the bytes still available, is rejected before any
		// values are parsed.
		if (count < 0 || count > in.available()) {
			throw new RuntimeException("Invalid value count: " + count);
		}
		this.values = ObjectCodec.parse(in, (int) count);
	}

	@Override
	public short getTypeCode() {
		return 90;
	}

	public int getLastIndex() {
		return this.lastIndex;
	}
}
