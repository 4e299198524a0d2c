package unnamed;

/**
 * A record that gives the length of its fields and writes them; the header is {@link Record}'s.
 */
public abstract class RecordBase extends Record {

	/** Length of the fields, without the four header bytes. */
	public abstract int computeLength();

	/** Writes the fields, without the header. */
	public abstract void writeFields(Writer2 out);

	@Override
	protected final int getDataSize() {
		// Both are final, so the header's length and the written fields come from one pair of
		// methods.
		return computeLength();
	}

	@Override
	public final void write(Writer2 out) {
		writeFields(out);
	}
}
