package unnamed;

import java.io.InputStream;

/**
 * Reads the records of a stream one after the other.
 */
public final class ElementReader {

	private final Reader2 reader;
	private Header[] pending = new Header[0];
	private int next;

	/**
	 * @param withContinued whether continuation records are kept apart; records are read
	 * whole here, so both read the same
	 */
	public ElementReader(InputStream input, boolean withContinued) {
		reader = new Reader2(input);
	}

	/** The next record, or null at the end of the stream. */
	public Header read() {
		// A loop, since a record may give no headers; empty arrays are skipped until one has some
		// or the stream ends.
		while (next >= pending.length) {
			if (!reader.hasNextRecord()) {
				return null;
			}
			reader.nextRecord();
			pending = TagRegistry.readAsArray(reader);
			next = 0;
		}
		return pending[next++];
	}

	public Header next() {
		return read();
	}
}
