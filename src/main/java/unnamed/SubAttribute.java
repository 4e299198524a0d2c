package unnamed;

/** A part of a record that writes itself: its data length and its bytes. */
public abstract class SubAttribute {

	/**
	 * The byte count of the data that writeData puts out.
	 */
	public abstract int getDataLength();

	public abstract void writeData(Writer2 writer);
}
