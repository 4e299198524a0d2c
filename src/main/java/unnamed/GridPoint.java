/*
 * Holds a book index and a sheet index and can serve as a hash key, since equality compares both
 * indexes.
 */
package unnamed;

/**
 * A sheet of a book, by their indexes.
 */
public final class GridPoint {

    public final int book;
    public final int sheet;

    public GridPoint(int book, int sheet) {
        this.book = book;
        this.sheet = sheet;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GridPoint && ((GridPoint) o).book == book && ((GridPoint) o).sheet == sheet;
    }

    @Override
    public int hashCode() {
        // For example, book 2 and sheet 3 hash to 37.
        return book * 17 + sheet;
    }
}
