/*
 * Defines the contract for a decoder that reads into caller arrays, flushes, and writes to an
 * OutputSink. Subclasses supply all reading and writing; this base only stores the constructor's
 * capacity, holds a public position field and offers a static two-key XOR helper.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractStreamDecoder {

	public abstract int readInto(final byte[] abData,
	                             final int offset,
	                             final boolean flush,
	                             final boolean flag,
	                             int mode)
			throws IOException;


	public abstract int readIntoWithFlag(final byte[] abData,
	                                     final int offset,
	                                     final boolean flush,
	                                     final boolean flag,
	                                     final boolean mode)
			throws IOException;


	public abstract int getOffset();


	public abstract void flush()
			throws IOException; //	flush()

	public abstract int remaining();

	public abstract int getFlags();


	public int capacity;

	/**
	 * Decodes an obfuscated string by XOR-ing its characters with two
	 * alternating keys, starting from the end.
	 */
	public static String xorDecode(final Object s) {
		final String source = (String)s;
		final char key1 = (2 ^ 5) << 3 ^ (3 ^ 5);
		final char key2 = 4 << 3 ^ 1;

		final char[] result = new char[source.length()];
		int pos = source.length() - 1;
		// The last character takes key1 and the one before it key2; the break ends the loop when
		// index 0 took key1, as happens with odd lengths.
		while (pos >= 0) {
			result[pos] = (char) (source.charAt(pos) ^ (key1));
			pos--;
			if (pos < 0) {
				break;
			}
			result[pos] = (char) (source.charAt(pos) ^ key2);
			pos--;
		}
		return new String(result);

	}	//	xorDecode()


	/**
	 * Starts at 0 and no code in this class changes it.
	 */
	public int position = 0;


	public AbstractStreamDecoder(final int capacity) {
		this.capacity = capacity;
	} //	AbstractStreamDecoder()


	public abstract void
	write(final OutputSink writer)
			throws IOException;

}
