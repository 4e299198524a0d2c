package unnamed;

/**
 * A record whose fields a {@link Visitor2} writes; their size is counted by a run without a writer.
 */
public abstract class BaseTable extends Record {

	public abstract void accept(Visitor2 visitor);

	@Override
	protected int getDataSize() {
		// A visitor without a writer only counts, so the size comes from the same field walk that
		// write uses.
		Visitor2 counter = new Visitor2(null);
		accept(counter);
		return counter.getSize();
	}

	@Override
	public void write(Writer2 out) {
		accept(new Visitor2(out));
	}
}
