/*
 * Holds a fixed-size chunk header made of an int start, a short end and short flags. The fields
 * are read and written in that order, so the two methods mirror each other.
 */
package unnamed;

public final class ChunkHeader {

	/**
	 * Byte length on the wire: 4 bytes for the int start plus 2 bytes each for end and flags.
	 */
	public static final int SIZE = 8;
	private int start;
	private int end;
	private short flags;

	public ChunkHeader(Reader2 in) {
		this.start = in.readInt();
		this.end = in.readShort();
		this.flags = in.readShort();
	}

	/**
	 * Headers built here keep flags at zero.
	 */
	public ChunkHeader(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getEnd() {
		return end;
	}

	public void write(Writer2 out) {
		out.writeInt(start);
		out.writeShort(end);
		out.writeShort(flags);
	}

	public int getStart() {
		return start;
	}

}
