/*
 * Adapts an Iterator of T into an Iterator of Wrapper by wrapping each source element in a new
 * SimpleWrapper. hasNext and remove pass straight through to the source. It also has two static
 * string helpers: decode reverses an XOR with two alternating keys, and decodeString returns its
 * input.
 */
package unnamed;

import java.util.Iterator;

public class WrappingIterator<T> implements Iterator<Wrapper> {

	private Iterator<T> source;

	public WrappingIterator(Iterator<T> source) {
		this.source = source;
	}

	@Override
	public boolean hasNext() {
		return source.hasNext();
	}

	@Override
	public Wrapper next() {
		return new SimpleWrapper<T>(source.next());
	}

	@Override
	public void remove() {
		source.remove();
	}

	// XORs the characters from the last one backwards, alternating two keys
	public static String decode(Object encoded) {
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int firstKey = 29;
		int secondKey = 42;
		int index = length - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}

	public static String decodeString(String s) {
		return s;
	}
}
