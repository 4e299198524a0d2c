package unnamed;

/**
 * The part that ends a drawing object's list of parts (type 0, no data).
 */
public final class TrailerRecord extends CharsetNames {

	@Override
	public boolean isLast() {
		return true;
	}

	@Override
	public int getSize() {
		return 0;
	}

	@Override
	public void write(Writer2 out) {
		// Two zero shorts: type 0 and no data.
		out.writeShort(0);
		out.writeShort(0);
	}

	@Override
	public Object clone() {
		return new TrailerRecord();
	}
}
