package unnamed;

/**
 * A cell of a sheet's copy ({@link CachingFactory}) over the sheet's own cell: it reads as that
 * cell, belongs to the copy, and hands its value on to a table's cell ({@link #bindTo}).
 */
public final class CachedElement implements Element {

	private final CachingFactory sheet;
	private final Element master;

	/**
	 * sheet is the copy this cell belongs to; master is the cell whose values it reads.
	 */
	public CachedElement(CachingFactory sheet, Element master) {
		this.sheet = sheet;
		this.master = master;
	}

	/** Gives the cell's value to {@code cell}. */
	public void bindTo(TableCell cell) {
		// Passes this wrapper rather than master, so the table cell sees the copy's lookup.
		cell.setValue(this);
	}

	/**
	 * Only the lookup comes from the copy. Every other getter reads master.
	 */
	public Lookup getLookup() {
		return sheet;
	}

	public Object getValue() {
		return master.getValue();
	}

	public String getName() {
		return master.getName();
	}

	public int getCount() {
		return master.getCount();
	}

	public int getIndex() {
		return master.getIndex();
	}

	public int getOffset() {
		return master.getOffset();
	}

	public int getKind() {
		return master.getKind();
	}

	public double getRatio() {
		return master.getRatio();
	}

	public boolean isEnabled() {
		return master.isEnabled();
	}
}
