package unnamed;

/**
 * A buffer of characters for the phonetic coding of {@link KolnerPhonetic}.
 */
public abstract class CharBuffer {
	protected final char[] buffer;
	protected int length;

	/**
	 * The owner is not kept; the buffer starts empty, with room for size characters.
	 */
	public CharBuffer(Object owner, int size) {
		this.buffer = new char[size];
		this.length = 0;
	}

	/**
	 * Wraps data as it is, without copying, and counts all of it as content.
	 */
	public CharBuffer(Object owner, char[] data) {
		this.buffer = data;
		this.length = data.length;
	}

	/** A copy of {@code count} characters from {@code start} on. */
	public abstract char[] slice(int start, int count);

	public int length() {
		return length;
	}

	public String toString() {
		return new String(slice(0, length));
	}
}
