package unnamed;

/**
 * A group of records that stands as one in a record list: it hands each of
 * its records to a visitor in turn, and its size and bytes are theirs.
 */
public abstract class AbstractSlot extends ByteWriter {

	/**
	 * Hands each record of the group to the visitor, in order. A subclass
	 * overrides this or one of its other names below, which lead to each other.
	 */
	public void accept(Visitor visitor) {
		writeTo(visitor);
	}

	public void writeTo(Visitor visitor) {
		acceptAll(visitor);
	}

	public void acceptAll(Visitor visitor) {
		visitRecords(visitor);
	}

	/**
	 * Each of these four calls the next and this one calls accept again, so a subclass overrides
	 * at least one of them.
	 */
	public void visitRecords(Visitor visitor) {
		accept(visitor);
	}

	/** The size of all the records of the group. */
	public int getEncodedLength() {
		// The counting visitor sums the records' sizes from 0 without writing any bytes.
		CountingWriter counter = new CountingWriter(header -> { }, 0);
		accept(counter);
		return counter.getTotal();
	}

	@Override
	public int getLength() {
		return getEncodedLength();
	}

	@Override
	public int write(int offset, byte[] dst) {
		int[] position = { offset };
		// Each record writes at the running position and adds its byte count, so the records lie
		// back to back. The total written is returned.
		accept(header -> position[0] += header.write(position[0], dst));
		return position[0] - offset;
	}
}
