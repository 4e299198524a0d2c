/*
 * Orders ChunkEntry objects by ascending offset, for use wherever chunks must be processed in file
 * order.
 */
package unnamed;

import java.util.Comparator;

public class AscendingComparator implements Comparator<ChunkEntry> {
	public final ChunkSorter owner;

	public AscendingComparator(ChunkSorter owner) {
		this.owner = owner;
	}

	public int compare(ChunkEntry chunk1, ChunkEntry chunk2) {
		// Compares the offsets directly instead of subtracting them, so large offsets cannot
		// overflow into a wrong sign.
		if (chunk1.getOffset() < chunk2.getOffset()) {
			return -1;
		} else {
			return chunk1.getOffset() == chunk2.getOffset() ? 0 : 1;
		}
	}
}
