package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the non-zero elements of a tile.
 */
public class SparseIterator implements Iterator<Point2> {
    /** Pointer to tile being iterated. */
    public final Tile tile;

    /** Limit of iteration. */
    private final int limit;

    /** The next point. */
    private Point2 nextPoint;

    /** The current point. */
    private Point2 currentPoint;

    /**
     * Construct an iterator over the non-zero elements of the given tile.
     *
     * @param t the tile containing the data of interest
     * @throws NullPointerException if t is null
     */
    public SparseIterator(final Tile t) {
        this.tile = t;
        this.limit = t.getDimension();
        this.currentPoint = new Point2(t);
        this.nextPoint = new Point2(t);
        if (nextPoint.getValue() == 0.0) {
            advance(nextPoint);
        }
    }

    public boolean hasNext() {
        return (nextPoint.getIndex() >= 0);
    }

    /**
     * {@inheritDoc}
     */
    public Point2 next() {
        final int index = nextPoint.getIndex();
        if (index < 0) {
            throw new NoSuchElementException();
        }
        currentPoint.setIndex(index);
        advance(nextPoint);
        return currentPoint;
    }

    /**
     * Unsupported.
     *
     * @throws UnsupportedException always.
     */
    public void remove() throws UnsupportedException{
        throw new UnsupportedException();
    }

    /**
     * Advance the given point to the next non-zero element, or if none
     * remains, invalidate the point.
     *
     * @param p the point to advance
     */
    public void advance(final Point2 p) {
        if (p == null) {
            return;
        }
        do {
            p.setIndex(p.getIndex() + 1);
        } while (p.getIndex() < limit && p.getValue() == 0.0);
        if (p.getIndex() >= limit) {
            p.setIndex(-1);
        }
    }
}
