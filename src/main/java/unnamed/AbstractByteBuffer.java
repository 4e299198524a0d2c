/*
 * Keeps a byte array whose length is fixed by the constructor, leaves size() to subclasses, and
 * offers a static helper that XORs each character with one of two alternating keys.
 */
package unnamed;

public abstract class AbstractByteBuffer {

	public static final byte KIND_ZERO = (byte) 0x00;
	public static final byte KIND_ONE = (byte) 0x01;
	public static final byte KIND_TWO = (byte) 0x02;
    public static final byte KIND_THREE = (byte) 0x03;

	public byte[] data;

	public abstract int size();


	public byte
	byteAt(final int pos)
	{
		// An index outside 0 to data.length - 1 throws ArrayIndexOutOfBoundsException.
		return data[pos];
	}	//	byteAt()


	/**
	 * Decodes an obfuscated string by XOR-ing its characters with two
	 * alternating keys, starting from the end.
	 */
	public static String
	xorDecode(
	        final Object encoded
	)
	{
		final String str = (String)encoded;
		final char key1 = 2 << 3;
		final char key2 = (3 ^ 5) << 4 ^ 5 << 1;

		final int cb = str.length();
		final char[] buf = new char[cb];

		// The walk runs from the end, so for length 3 indices 2 and 0 take key1 and index 1 takes
		// key2; the cast above throws ClassCastException for a non-String.
		for (int i = cb - 1; i >= 0; --i) {
			buf[i] = (char)(str.charAt(i) ^ key1);
			if (--i < 0) {
				break;
			}
			buf[i] = (char)(str.charAt(i) ^ key2);
		}
		return new String(buf);
	}	//	xorDecode()

	public AbstractByteBuffer(final int pi) {
		data = new byte[pi];
	}

	public static String decode(String s) {
		return s;
	}
}	//	class AbstractByteBuffer
