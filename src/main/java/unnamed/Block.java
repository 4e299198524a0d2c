package unnamed;

/**
 * A drawing record: its record id, options, shape count and the last shape id handed out.
 */
public class Block {

	/**
	 * offset holds the options, length the shape count and next the last shape id handed out.
	 */
	private short id;
	private short offset;
	private int length;
	private int next;

	public void setId(short id) {
		this.id = id;
	}

	public short getId() {
		return id;
	}

	/// The options hold the drawing id in their upper twelve bits.
	public void setOffset(short offset) {
		this.offset = offset;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	/// The last shape id handed out in the drawing.
	public void setNext(int next) {
		this.next = next;
	}

	public int getNext() {
		return next;
	}

	/// Counts the shape that was just given an id.
	public void sync() {
		// Only the count grows here; the last id handed out is set through setNext.
		length++;
	}
}
