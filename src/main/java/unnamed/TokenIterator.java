package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * {@code TokenIterator}
 * provides an unbuffered stream of JSON values read on-the fly from a
 * single reader, skipping any whitespace between those values.
 */
public final class TokenIterator implements Iterator<Node4> {

	private final JsonReader reader;
	private final Object lock;

	/**
	 * Decodes an obfuscated string by XOR-ing its characters, from the last
	 * one backwards, alternately with two fixed keys.
	 */
	public static String decode(Object encoded) {
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int firstKey = 44;
		int secondKey = 125;
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (text.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}

	public TokenIterator(Reader input) {
		reader = new JsonReader(input);
		reader.setLenient(true);
		lock = new Object();
	}

	public TokenIterator(String input) {
		this(new StringReader(input));
	}

	/**
	 * Blocks until the next value is available.
	 *
	 * @return The next JSON value syntax tree.
	 * @throws Labels On JSON input errors.
	 * @throws NoSuchElementException On EOF.
	 */
	@Override
	public Node4 next() throws Labels {
		if (!hasNext())
			throw new NoSuchElementException();
		try {
			return NodeParser.parse(reader);
		} catch (StackOverflowError soe) {
			final Labels jre = new Labels(de.schlichtherle.xml.nUl.H(""), soe);
			throw jre;
		} catch (OutOfMemoryError oom) {
			final Labels jre = new Labels(WrappingIterator.decodeString(""), oom);
			throw jre;
		} catch (Labels jre) {
			throw jre.getCause() instanceof EOFException ? new NoSuchElementException() : jre;
		}
	}

	/**
	 * Blocks until the current value becomes available or EOF,
	 * ignoring any whitespace between values.
	 *
	 * @return {@code true} iff the current value is available.
	 */
	@Override
	public boolean hasNext() {
		synchronized (lock) {
			try {
				return reader.peek() != JsonToken.END_DOCUMENT;
			} catch (CodecException4 ex) {
				throw new JsonRuntimeException(ex);
			} catch (IOException ex) {
				throw new FactoryException(ex);
			}
		}
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	public static String wrap(String s) { return s; }
}
