package unnamed;

/**
 * The list data part (type 0x13) of a drawing object that is a drop-down list: the lines, the selection,
 * the list's flags and its drop-down data (style, lines shown, width, an empty text).
 */
public final class ListDataRecord extends CharsetNames {

	public static final short TYPE_CODE = 0x13;

	private int continued;
	private int lineCount;
	private int selection;
	private int flags;
	private int editId;
	private int dropStyle;
	private int dropLines;
	private int dropWidth;

	/** A drop-down list as a filter button shows it: no lines, nothing selected, eight lines shown. */
	public static ListDataRecord newInstance() {
		// The line count, selection, edit id and width stay zero.
		ListDataRecord r = new ListDataRecord();
		r.continued = 0x1FEE;
		r.flags = 0x0301;
		r.dropStyle = 2;
		r.dropLines = 8;
		return r;
	}

	/**
	 * Must match the bytes write puts out after the type and continued shorts; change both
	 * together.
	 */
	@Override
	public int getSize() {
		// no formula, seven short fields, the empty text (count and flag byte) and a padding byte
		return 20;
	}

	@Override
	public void write(Writer2 out) {
		// The type and continued shorts are not counted in getSize.
		out.writeShort(TYPE_CODE);
		out.writeShort(continued);
		out.writeShort(0); // no formula
		out.writeShort(lineCount);
		out.writeShort(selection);
		out.writeShort(flags);
		out.writeShort(editId);
		out.writeShort(dropStyle);
		out.writeShort(dropLines);
		out.writeShort(dropWidth);
		// Length of the empty text; the two bytes after it are its flag byte and the padding byte.
		out.writeShort(0);
		out.write(new byte[] {0, 0});
	}

	@Override
	public Object clone() {
		// All fields are ints, so the copy shares nothing with this record.
		ListDataRecord r = new ListDataRecord();
		r.continued = continued;
		r.lineCount = lineCount;
		r.selection = selection;
		r.flags = flags;
		r.editId = editId;
		r.dropStyle = dropStyle;
		r.dropLines = dropLines;
		r.dropWidth = dropWidth;
		return r;
	}
}
