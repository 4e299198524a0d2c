/*
 * Abstract named entry of fixed size 5 whose subclasses supply a code byte. It can be built by
 * reading from a ByteInput, from an index, access bits and two boolean settings, or from a Pair.
 * writeTo emits the code byte plus the flags as one byte, followed by the coordinates.
 */
package unnamed;

public abstract class BaseSegment extends NamedEntry {
	private static final int KIND = 5;

	public abstract byte getCodeByte();

	public BaseSegment(ByteInput stuff) {
		// readFrom runs inside this constructor, before any subclass field initializers have run.
		readFrom(stuff);
	}

	public BaseSegment(int vrTable, int arrayPlatform, boolean writable, boolean mediaEntry) {
		setIndex(vrTable);
		setAccessBits(arrayPlatform);
		setSystem(writable);
		setReadOnly(mediaEntry);
	}

	@Override
	public final int getSize() {
		return KIND;
	}

    public BaseSegment(Pair pair) {
        super(pair);
    }

	@Override
	public final String describe() {
		return this.getName();
	}

	@Override
	public final String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(this.getClass().getName());
		buff.append(BinaryRecord.decode(""));
		buff.append(getName());
		buff.append(com.drew.imaging.gif.NUL.H(""));
		return buff.toString();
	}

	@Override
	public void writeTo(Writer2 saa7146_state) {
		saa7146_state.writeByte(getCodeByte() + getFlags());
		writeCoordinates(saa7146_state);
	}
}
