package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The values that a raw reader keeps from a maker note entry: its linearization data (tag 150), a version
 * of two bytes, four starting predictors and a curve of the sample values (its count, then the values),
 * in the maker note's byte order.
 */
public class MakerNoteData {

	private final MakerNoteReader entry;

	public MakerNoteData(MakerNoteReader entry) {
		this.entry = entry;
	}

	private ByteBuffer data() {
		return ByteBuffer.wrap(entry.getItemBytes())
				.order(entry.isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
	}

	/// The version, its first byte high.
	public int getFormatCode() {
		final byte[] b = entry.getItemBytes();
		// Read big-endian whatever the note's byte order, so bytes 0x01 0x02 give 0x0102.
		return (b[0] & 0xff) << 8 | (b[1] & 0xff);
	}

	/// The starting predictors, two for the even rows, then two for the odd ones.
	public int[] getParameters() {
		final ByteBuffer b = data();
		final int[] predictors = new int[4];
		for (int i = 0; i < predictors.length; i++) {
			// Signed 16-bit values at bytes 2, 4, 6 and 8, in the note's byte order.
			predictors[i] = b.getShort(2 + 2 * i);
		}
		return predictors;
	}

	/// The curve for samples of the given bits: at most 2^bits values, or null when it has fewer than two.
	public int[] lookup(int bits) {
		final ByteBuffer b = data();
		// The unsigned count at byte 10 is capped by 2^bits and by the values that fit after byte
		// 12. For example, 20 bytes leave room for 4 values.
		final int count = Math.min(b.getShort(10) & 0xffff, Math.min(1 << bits, (b.capacity() - 12) / 2));
		if (count < 2) {
			return null;
		}
		final int[] curve = new int[count];
		for (int i = 0; i < count; i++) {
			// The values are unsigned 16-bit, starting at byte 12.
			curve[i] = b.getShort(12 + 2 * i) & 0xffff;
		}
		return curve;
	}
}
