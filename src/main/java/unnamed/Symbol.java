package unnamed;

/**
 * A string of the shared string table as stored: its character count, a flags byte (bit 0: two bytes
 * a character; bit 3: formatting runs follow; bit 2: extended data follows) and its characters.
 */
public class Symbol {

	private final String name;

	/** Its formatting runs: first character to font index. */
	private final java.util.Map<Integer, Short> runs;

	public Symbol(String name) {
		this(name, new java.util.TreeMap<Integer, Short>());
	}

	public Symbol(String name, java.util.Map<Integer, Short> runs) {
		this.name = name;
		this.runs = runs;
	}

	public Symbol(Reader2 in) {
		runs = new java.util.TreeMap<Integer, Short>();
		int count = in.readUShort();
		int flags = in.readUByte();
		// This local count shadows the field; it only sizes the skip below.
		int runs = (flags & 0x08) != 0 ? in.readUShort() : 0;
		int extended = (flags & 0x04) != 0 ? in.readInt() : 0;
		// Bit 0 set: count two-byte characters, otherwise single-byte ones.
		name = (flags & 0x01) != 0 ? in.readUnicode(count) : in.readString(count);
		// Runs and extended data are skipped, not kept: 2 runs and 6 extended bytes skip 14.
		in.readFully(new byte[runs * 4 + extended]);
	}

	public String getName() {
		return name;
	}

	public void write(Visitor2 out) {
		out.writeShort(name.length());
		out.writeString(name);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Symbol && ((Symbol) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}

	/** Runs in one font take another. */
	public void replaceIndex(short from, short to) {
		for (java.util.Map.Entry<Integer, Short> run : runs.entrySet()) {
			// The Short unboxes, so font indices are compared by value.
			if (run.getValue() == from) {
				run.setValue(to);
			}
		}
	}
}
