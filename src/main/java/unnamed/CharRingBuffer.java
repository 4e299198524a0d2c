/*
 * Char stack packed against the end of a fixed array: it grows toward index 0, so the top sits at
 * buffer.length - length.
 */
package unnamed;

public class CharRingBuffer extends CharBuffer {
	public final KolnerPhonetic source;

	@Override
	public char[] slice(int start, int count) {
		char[] out = new char[count];
		// start counts from the top; e.g. buffer length 8 and length 3 copy from index 5 onward.
		System.arraycopy(buffer, buffer.length - length + start, out, 0, count);
		return out;
	}

	public void push(char item) {
		// length is raised first so headIndex names the newly claimed slot.
		this.length++;
		this.buffer[headIndex()] = item;
	}

	public int headIndex() {
		return this.buffer.length - this.length;
	}

	public char pop() {
		char out = peek();
		this.length--;
		return out;
	}

	public char peek() {
		return this.buffer[headIndex()];
	}

	public CharRingBuffer(KolnerPhonetic source, char[] buffer) {
		super(source, buffer);
		this.source = source;
	}

}
