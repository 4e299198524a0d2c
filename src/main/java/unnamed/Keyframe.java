package unnamed;

/**
 * A rectangle of cells as stored in records: four unsigned shorts.
 */
public class Keyframe extends AbstractHeader {

	public Keyframe(int firstRow, int lastRow, int firstColumn, int lastColumn) {
		super(firstRow, lastRow, firstColumn, lastColumn);
	}

	public Keyframe(ByteInput in) {
		// Reads first row, last row, first column and last column, in the order that writeTo
		// writes them.
		super(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
	}

	/** Bytes that {@code count} rectangles take. */
	public static int spanOf(int count) {
		// Eight bytes each: 3 rectangles take 24.
		return count * 8;
	}

	public void writeTo(Writer2 out) {
		out.writeShort(getFirst());
		out.writeShort(getSecond());
		out.writeShort(getThird());
		out.writeShort(getFourth());
	}

	public Keyframe copy() {
		return new Keyframe(getFirst(), getSecond(), getThird(), getFourth());
	}
}
