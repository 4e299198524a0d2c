package unnamed;

/**
 * Writes the fields of a {@link BaseTable} to a {@link Writer2} and counts their bytes; without a writer
 * it only counts.
 */
public class Visitor2 {

	private final Writer2 out;
	private int size;

	public Visitor2(Writer2 out) {
		this.out = out;
	}

	public void writeByte(int v) {
		// Without a writer only the size grows, so the same walk can measure a record before it is
		// written.
		if (out != null) {
			out.writeByte(v);
		}
		size += 1;
	}

	public void writeShort(int v) {
		if (out != null) {
			out.writeShort(v);
		}
		size += 2;
	}

	public void writeInt(int v) {
		if (out != null) {
			out.writeInt(v);
		}
		size += 4;
	}

	/** Writes the flags byte (1: two bytes a character) and the characters. */
	public void writeString(String s) {
		// One flag byte, then one byte a character, or two when wide. For example "ab" counts 3
		// bytes narrow and 5 wide.
		boolean wide = StringCodec2.isUnicodeRequired(s);
		writeByte(wide ? 1 : 0);
		for (int i = 0; i < s.length(); i++) {
			if (wide) {
				writeShort(s.charAt(i));
			} else {
				writeByte(s.charAt(i));
			}
		}
	}

	/** Offset of the next byte from the start of the record, its four header bytes included. */
	public int nextInt() {
		// For example, after 6 bytes have been counted this gives 10.
		return 4 + size;
	}

	public int getSize() {
		return size;
	}
}
