/*
 * Steps positions 0 to limit-1 over a Tile by moving one shared Point2: next sets its index and
 * returns the same object each time, so callers must copy it before keeping it across calls.
 * remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ViewIterator implements Iterator<Point2> {
	public final int limit;
	public final Tile source;
	private Point2 current;
	private int position;

	@Override
	public Point2 next() {
		if (position < limit) {
			current.setIndex(position++);
			return current;
		} else
			throw new NoSuchElementException();
	}

	@Override
	public void remove() throws UnsupportedException { throw new UnsupportedException(); }

	public ViewIterator(Tile source, int limit) {
		this.source = source;
		this.limit = limit;
		this.position = 0;
		current = new Point2(source);
	}

	@Override
	public boolean hasNext() {
		return position < limit;
	}
}
