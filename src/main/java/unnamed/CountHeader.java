package unnamed;

/**
 * The head of a sheet's list of data validations (type 0x1B2): options, the position of the
 * drop-down box, its object id, and how many validation records ({@link ListItem}) follow.
 */
public final class CountHeader extends Record {

	public static final short TYPE_CODE = 0x1B2;

	private int options;
	private int left;
	private int top;
	/**
	 * Stays -1 until a reader sets it, so a new header names no drop-down object.
	 */
	private int objectId = -1;
	private int count;

	public CountHeader() {
	}

	public CountHeader(Reader2 in) {
		options = in.readUShort();
		left = in.readInt();
		top = in.readInt();
		objectId = in.readInt();
		count = in.readInt();
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	protected int getDataSize() {
		// The size is fixed: a two-byte options field and four four-byte ints, 2 + 16 = 18.
		return 18;
	}

	@Override
	public void write(Writer2 out) {
		out.writeShort(options);
		out.writeInt(left);
		out.writeInt(top);
		out.writeInt(objectId);
		out.writeInt(count);
	}
}
