package unnamed;

/**
 * The part of a picture object's record (type 0x09) that names the embedded object: a formula, whose
 * embedding information gives the object's class name, then the object's stream id (its storage is named after
 * it) and the data after it. The part is kept as its bytes and written back as read.
 */
public final class MetadataEntry extends CharsetNames {

	public static final int TYPE_CODE = 0x09;

	private final byte[] data;

	/**
	 * Reads exactly size bytes, so size must be the length of this part alone.
	 */
	public MetadataEntry(ByteInput in, int size) {
		this(new byte[size]);
		in.readFully(data);
	}

	private MetadataEntry(byte[] data) {
		this.data = data;
	}

	private int readShort(int at) {
		// Unsigned little-endian: the bytes 0x34 then 0x12 give 0x1234, always in 0..65535.
		return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
	}

	/** The end of the formula: its size (two bytes) and the formula. */
	private int formulaEnd() {
		// Clamped to the array, so a stated size past the end can't send the readers beyond it.
		// With 10 bytes and a stated size of 20 this gives 10.
		return Math.min(data.length, 2 + readShort(0));
	}

	/** @return the class name of the embedded object, or null where the formula has none */
	public String getName() {
		// Only the low 15 bits of the short at offset 2 count; the top bit is masked off.
		int at = 8 + (readShort(2) & 0x7FFF);
		// The name needs four header bytes inside the formula and a first byte of 0x03, otherwise
		// there is no name.
		if (at + 4 > formulaEnd() || data[at] != 0x03) {
			return null;
		}
		int count = data[at + 1] & 0xFF;
		// The low bit of the fourth header byte chooses two bytes per character; otherwise each
		// byte is one character.
		boolean wide = (data[at + 3] & 1) != 0;
		StringBuilder name = new StringBuilder();
		// Stops at the count or at the formula's end, whichever comes first. A name cut short by
		// the formula comes back shortened and does not throw.
		for (int i = 0, p = at + 4; i < count && p + (wide ? 1 : 0) < formulaEnd(); i++, p += wide ? 2 : 1) {
			name.append((char) (wide ? readShort(p) : data[p] & 0xFF));
		}
		return name.toString();
	}

	/** @return the stream id of the object, or null where the part has none */
	public Integer getFlag() {
		int at = formulaEnd();
		if (at + 4 > data.length) {
			return null;
		}
		// Two little-endian shorts make one 32-bit id: 0x0001 then 0x0002 give 0x00020001. A set
		// top bit gives a negative number.
		return readShort(at) | readShort(at + 2) << 16;
	}

	/** @return the bytes after the stream id */
	public byte[] getData() {
		// Clamped, so a part with no stream id gives an empty array.
		int at = Math.min(data.length, formulaEnd() + 4);
		return java.util.Arrays.copyOfRange(data, at, data.length);
	}

	@Override
	public int getSize() {
		return data.length;
	}

	@Override
	public void write(Writer2 out) {
		out.writeShort(TYPE_CODE);
		out.writeShort(data.length);
		out.write(data);
	}

	@Override
	public Object clone() {
		// Copies the bytes, so the clone and this entry never share an array.
		return new MetadataEntry(data.clone());
	}
}
