package unnamed;

/** An entry that writes itself and knows its length. */
public abstract class SizedEntry {

	/**
	 * The byte count of the entry as writeTo writes it.
	 */
	public abstract int getLength();

	public abstract void writeTo(Writer2 out);
}
