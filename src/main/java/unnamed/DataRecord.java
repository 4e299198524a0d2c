package unnamed;

/**
 * A record that gives the size of its data; the header is {@link Record}'s.
 */
public abstract class DataRecord extends Record {

	/** Size of the data, without the four header bytes. */
	public abstract int estimateSize();

	/**
	 * Final, so the header's size always comes from estimateSize.
	 */
	@Override
	protected final int getDataSize() {
		return estimateSize();
	}
}
