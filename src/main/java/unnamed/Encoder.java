package unnamed;

/**
 * The index of a shared string table: for each block of strings, where it starts in the stream and in
 * its record.
 */
public class Encoder {

	/** Blocks the index holds at most. */
	private static final int MAX_BLOCKS = 128;

	private short type;
	private int[] streamOffsets = new int[0];
	private int[] recordOffsets = new int[0];

	/** Number of index entries for {@code count} strings, a block of eight each. */
	public static int blockCount(int count) {
		// Rounds up and is capped at 128: 17 strings give 3 blocks, and 2000 strings give 128.
		return Math.min(MAX_BLOCKS, (count + 7) / 8);
	}

	/** Size of the index record for {@code count} strings: header, strings per block and eight bytes a block. */
	public static int encode(int count) {
		// For example, 17 strings give 4 + 2 + 8 * 3 = 30 bytes.
		return 4 + 2 + 8 * blockCount(count);
	}

	public void setType(short type) {
		this.type = type;
	}

	public void setData(int[] streamOffsets, int[] recordOffsets) {
		this.streamOffsets = streamOffsets;
		this.recordOffsets = recordOffsets;
	}
}
