package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The properties of a section, kept in the order of their ids for writing.
 */
public class ChunkSorter {
	private final List<ChunkEntry> entries = new ArrayList<>();

	public void add(ChunkEntry entry) {
		entries.add(entry);
		// Sorting on every add keeps the list in order at all times.
		entries.sort(new AscendingComparator(this));
	}

	public ChunkEntry[] getEntries() {
		// Hands out a new array, so changes to it leave the list as it is.
		return entries.toArray(new ChunkEntry[0]);
	}
}
