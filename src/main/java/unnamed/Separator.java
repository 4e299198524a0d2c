/*
 * Singleton two-argument FixedByteField, tied to byte 12, that joins its parts around a decoded
 * separator string.
 */
package unnamed;

public final class Separator extends FixedByteField {
	private Separator() {
	}

	@Override
	public int getArity() {
		return 2;
	}

	@Override
	public String join(String[] parts) {
		StringBuffer sb = new StringBuffer();
		// A parts array shorter than two throws ArrayIndexOutOfBoundsException; extra parts are
		// ignored.
		sb.append(parts[0]);
		sb.append(StringUtils.decodeString(""));
		sb.append(parts[1]);
		return sb.toString();
	}

	public static final FixedByteField INSTANCE = new Separator();
	public static final int FIRST = 1;
	public static final byte CODE = 12;

	@Override
	public byte getFixedByte() {
		return 12;
	}
}
