/*
 * Singleton fixed-byte field of type 7 and arity 2 that joins two strings with a decoded
 * separator.
 */
package unnamed;

public final class PairJoiner extends FixedByteField {
	
	public static final byte TYPE = 7;
	public static final FixedByteField INSTANCE = new PairJoiner();
	
	private PairJoiner() {
		
	}

	@Override
	public byte getFixedByte() {
		return TYPE;
	}
	
	@Override
	public String join(String[] arr) {
		final StringBuffer result = new StringBuffer();
		result.append(arr[0]);
		result.append(SeparatorCodec.decode(""));
		result.append(arr[1]);
		return result.toString();
	}
	
	@Override
	public int getArity() {
		return 2;
	}

}
