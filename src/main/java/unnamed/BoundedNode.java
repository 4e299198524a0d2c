/*
 * Record whose serialized form starts with a Header3 rectangle: write emits the bounds first and
 * then hands the writer to the subclass's paintContents. getDataSize adds 6 to the subclass's own
 * getSize. Position tests and the min/max getters all read that one rectangle.
 */
package unnamed;

public abstract class BoundedNode extends Record {
    private Header3 bounds;

    public BoundedNode(Header3 bounds) {
        if (bounds == null) {
            // A null rectangle is rejected here; the other two constructors always build one, so
            // the getters never see null bounds.
            throw new IllegalArgumentException(Parameter.decode(""));
        }
        this.bounds = bounds;
    }

    public BoundedNode(ByteInput i) {
        this.bounds = new Header3(i);
    }

    public abstract int getSize();

    @Override
    public int getDataSize() {
        return 6 + this.getSize();
    }


    public final Header3 getBounds() {
        return this.bounds;
    }

    @Override
    public void write(Writer2 w) {
        this.bounds.writeTo(w);
        this.paintContents(w);
    }

    public abstract void paintContents(Writer2 w);

    public final boolean hasMinCorner(int x, int y) {
        Header3 r = this.getBounds();
        return ((r.getMinX() == x) && (r.getMinY() == y));
    }


    public final boolean containsPoint(int x, int y) {
        final Header3 r = bounds;
        // All four edges are inclusive: with minX 0 and maxX 10, x = 10 is still inside.
        return (r.getMinX() <= x) && (r.getMaxX() >= x)
                && (r.getMinY() <= y) && (r.getMaxY() >= y);
    }

    public BoundedNode() {
        this(new Header3(0, 0, 0, 0));
    }

    public final int getMinX() {
        return this.bounds.getMinX();
    }

    public final int getMinY() {
        // Only the Y getters narrow to short, so a stored Y of 40000 comes back as -25536, while X
        // values pass through unchanged.
        return (short) this.bounds.getMinY();
    }

    public final int getMaxX() {
        return this.bounds.getMaxX();
    }

    public final int getMaxY() {
        return (short) this.bounds.getMaxY();
    }
}
