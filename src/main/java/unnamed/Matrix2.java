package unnamed;

/** The drawing group table: the chunks of shape ids handed out, with their counts. */
public class Matrix2 {

	private Chunk[] chunks = new Chunk[0];
	private int count;
	private int used;
	private int capacity;

	public Chunk[] getChunks() {
		return chunks;
	}

	/** Adds a chunk of ids for the drawing id, with used ids taken. */
	public void setEntry(short id, int used) {
		// The array grows by one per call, and count, used and capacity are left unchanged.
		// getChunks returns this array itself.
		Chunk[] grown = java.util.Arrays.copyOf(chunks, chunks.length + 1);
		grown[chunks.length] = new Chunk(id, used);
		chunks = grown;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}
}
