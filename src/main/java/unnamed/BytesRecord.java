package unnamed;

/**
 * A record whose data is kept as the bytes read, and written back as they are.
 */
public abstract class BytesRecord extends Record {

	private final byte[] data;

	/**
	 * The array is kept as passed, so later changes to it are what gets written.
	 */
	protected BytesRecord(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	@Override
	protected int getDataSize() {
		return data.length;
	}

	@Override
	public void write(Writer2 out) {
		out.write(data);
	}
}
