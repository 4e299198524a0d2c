package unnamed;

/** A chunk of shape ids of one drawing: its drawing id and how many ids it has used. */
public class Chunk {

	private final short id;
	private int size;

	public Chunk(short id, int size) {
		this.id = id;
		this.size = size;
	}

	public short getId() {
		return id;
	}

	public int getSize() {
		return size;
	}

	/** Takes one more id of the chunk. */
	public void compact() {
		// Each call uses one more id: a size of 3 becomes 4.
		size++;
	}
}
