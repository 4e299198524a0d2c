package unnamed;

/**
 * A record of one cell: its row, column and format index, then the value that the subclass writes.
 */
public abstract class CellRecord extends Record {
	private int row;
	private int column;
	private int format;

	protected CellRecord() {
	}

	/**
	 * Reads row, column and format in the same order that write writes them.
	 */
	protected CellRecord(Reader2 in) {
		row = in.readUShort();
		column = in.readUShort();
		format = in.readUShort();
	}

	/** Name of the record kind. */
	public abstract String getName();

	public abstract void appendDescription(StringBuilder sb);

	/** Size of the value, without the six bytes of the cell. */
	public abstract int getValueSize();

	/** Writes the value. */
	public abstract void writeTo(Writer2 out);

	@Override
	public String toString() {
		// Name, row, column and format, then the subclass's own text.
		StringBuilder sb = new StringBuilder(getName());
		sb.append(' ').append(row).append(' ').append(column).append(' ').append(format).append(' ');
		appendDescription(sb);
		return sb.toString();
	}

	@Override
	protected final int getDataSize() {
		// The 6 covers three two-byte fields: row, column and format.
		return 6 + getValueSize();
	}

	@Override
	public final void write(Writer2 out) {
		out.writeShort(row);
		out.writeShort(column);
		out.writeShort(format);
		writeTo(out);
	}

	/**
	 * Copies only the three cell fields; the subclass copies its own value.
	 */
	protected final void copyTo(CellRecord other) {
		other.row = row;
		other.column = column;
		other.format = format;
	}

	/** The cell's row (the id a record handler groups cells by). */
	public int getId() {
		return row;
	}
}
