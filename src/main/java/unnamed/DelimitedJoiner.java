/*
 * Singleton FixedByteField for type byte 9 that joins exactly two arguments with a "<" between
 * them.
 */
package unnamed;

public final class DelimitedJoiner extends FixedByteField {
	private DelimitedJoiner() { }

	@Override
	public byte getFixedByte() { return TYPE_ARRAY; }
	@Override
	public int getArity() { return 2; }
	@Override
	public String join(final String[] argv) {
		final StringBuffer sb = new StringBuffer();
		// Only argv[0] and argv[1] are read; a shorter array throws
		// ArrayIndexOutOfBoundsException, and null elements appear as "null".
		sb.append(argv[0]).append(SEPARATOR).append(argv[1]);
		return sb.toString();
	}

	public static final FixedByteField INSTANCE = new DelimitedJoiner();

	public static final byte TYPE_ARRAY = 9;
	private static final String SEPARATOR = "<";
}
