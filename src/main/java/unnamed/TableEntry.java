/*
 * Holds three unsigned 16-bit values, read and written in the same order.
 */
package unnamed;

/**
 * One six-byte entry of a {@link RecordTable}: three unsigned shorts.
 */
public final class TableEntry {

	private final int first;
	private final int second;
	private final int third;

	public TableEntry(Reader2 in) {
		first = in.readUShort();
		second = in.readUShort();
		third = in.readUShort();
	}

	public void write(Writer2 out) {
		out.writeShort(first);
		out.writeShort(second);
		out.writeShort(third);
	}

	/**
	 * Appends the three values separated by single spaces, e.g. 1 2 3.
	 */
	public void appendTo(StringBuffer sb) {
		sb.append(first).append(' ').append(second).append(' ').append(third);
	}
}
