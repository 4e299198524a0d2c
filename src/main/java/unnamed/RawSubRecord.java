package unnamed;

/**
 * A part of a drawing object's record that is kept as its bytes; type 0 ends the list of parts.
 */
public final class RawSubRecord extends CharsetNames {

	private final int type;
	private final byte[] data;

	public RawSubRecord(int type, ByteInput in, int size) {
		this.type = type;
		this.data = new byte[size];
		// Fills the whole array, so the input moves on by exactly size bytes.
		in.readFully(data);
	}

	private RawSubRecord(int type, byte[] data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public boolean isLast() {
		return type == 0;
	}

	@Override
	public int getSize() {
		return data.length;
	}

	@Override
	public void write(Writer2 out) {
		out.writeShort(type);
		out.writeShort(data.length);
		out.write(data);
	}

	@Override
	public Object clone() {
		// The bytes are cloned, so the copy and this record don't share data.
		return new RawSubRecord(type, data.clone());
	}
}
