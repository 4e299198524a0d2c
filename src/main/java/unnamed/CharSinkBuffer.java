/*
 * Appends characters one by one into the inherited buffer and copies any stretch of it out as a
 * new array.
 */
package unnamed;

public class CharSinkBuffer extends CharBuffer
{
	public final KolnerPhonetic parent;


	public void write(char c)
	{
		// Stores at the current length and then advances it, so writes fill the buffer in order.
		buffer[length++] = c;
	}


	@Override
	public char[] slice(int start, int len)
	{
		char[] slice = new char[len];
		System.arraycopy(buffer, start, slice, 0, len);
		return slice;
	}

	public CharSinkBuffer(KolnerPhonetic parent, int size)
	{
		super(parent, size);
		this.parent = parent;
	}
}
