package unnamed;

/**
 * A visit of the entries of a {@link Grid} that sets each entry to {@link #entryAt}, by default the entry as it is;
 * its result is the element given at creation.
 */
public class AbstractIndexOperation<T extends FieldElement<T>> implements Cursor4<T> {

	private final T result;

	public AbstractIndexOperation(final T result) {
		this.result = result;
	}

	public void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
	}

	/** @return the new value of the entry at the row and column */
	public T entryAt(final int row, final int column, final T value) {
		return value;
	}

	/**
	 * Subclasses override entryAt; visit only forwards to it.
	 */
	public T visit(final int row, final int column, final T t) {
		return entryAt(row, column, t);
	}

	/**
	 * Always the element from creation, whatever the visits did.
	 */
	public T end() {
		return result;
	}
}
