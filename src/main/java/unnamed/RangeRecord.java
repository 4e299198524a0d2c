/*
 * Holds one column run: its first and last column, width, format index and a packed options word,
 * read and written as six unsigned 16-bit fields (12 bytes). Hidden, outline level and collapsed
 * are bits of options; any other bits are kept as they are, and sameFormat compares the whole
 * word.
 */
package unnamed;

/**
 * A run of columns that share a width, a format, an outline level and the
 * hidden and collapsed flags (the runs of {@link RunList}).
 */
public final class RangeRecord extends Record implements OrderedItem, Cloneable {

	public static final short TYPE_CODE = 0x7D;

	private static final int HIDDEN = 0x0001;
	private static final int LEVEL = 0x0700;
	private static final int COLLAPSED = 0x1000;

	private int first;
	private int last;
	private int width;
	private int formatIndex;
	private int options;
	private int reserved;

	/**
	 * Defaults for a new run; first and last start at column 0.
	 */
	public RangeRecord() {
		width = 2275;
		formatIndex = 0x0F;
		options = 2;
	}

	public RangeRecord(Reader2 in) {
		first = in.readUShort();
		last = in.readUShort();
		width = in.readUShort();
		formatIndex = in.readUShort();
		options = in.readUShort();
		// A record that ends after options leaves reserved at 0, yet write always emits all six
		// fields.
		reserved = in.remaining() >= 2 ? in.readUShort() : 0;
	}

	public int getFirst() {
		return first;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public int getLast() {
		return last;
	}

	public void setLast(int last) {
		this.last = last;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getFormatIndex() {
		return formatIndex;
	}

	public void setFormatIndex(short formatIndex) {
		this.formatIndex = formatIndex;
	}

	public int getLevel() {
		// The level is bits 8 to 10: options 0x0302 gives level 3.
		return (options & LEVEL) >> 8;
	}

	public void setLevel(int level) {
		// Only three bits are kept, so level 9 is stored as 1; the hidden and collapsed bits stay
		// untouched.
		options = (options & ~LEVEL) | ((level << 8) & LEVEL);
	}

	public boolean isHidden() {
		return (options & HIDDEN) != 0;
	}

	public void setHidden(boolean hidden) {
		options = hidden ? options | HIDDEN : options & ~HIDDEN;
	}

	public boolean isCollapsed() {
		return (options & COLLAPSED) != 0;
	}

	public void setCollapsed(boolean collapsed) {
		options = collapsed ? options | COLLAPSED : options & ~COLLAPSED;
	}

	public boolean contains(int column) {
		return first <= column && column <= last;
	}

	/** Whether the other run starts right after this one. */
	public boolean isAdjacentBefore(RangeRecord other) {
		// A run ending at column 5 is adjacent before one starting at column 6.
		return last == other.first - 1;
	}

	/** Whether the other run has the same width, format and flags. */
	public boolean sameFormat(RangeRecord other) {
		return width == other.width && formatIndex == other.formatIndex && options == other.options;
	}

	/**
	 * Runs are ordered by their first column.
	 */
	public int getOrder() {
		return first;
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	protected int getDataSize() {
		return 12;
	}

	@Override
	public void write(Writer2 out) {
		out.writeShort(first);
		out.writeShort(last);
		out.writeShort(width);
		out.writeShort(formatIndex);
		out.writeShort(options);
		out.writeShort(reserved);
	}

	@Override
	public Object clone() {
		RangeRecord copy = new RangeRecord();
		copy.first = first;
		copy.last = last;
		copy.width = width;
		copy.formatIndex = formatIndex;
		copy.options = options;
		copy.reserved = reserved;
		return copy;
	}
}
