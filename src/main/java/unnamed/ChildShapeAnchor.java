package unnamed;

/**
 * An anchor inside a shape group: the two corners in the group's own units (dx1, dy1, dx2, dy2
 * stand in the top, left, right and bottom of the quad, in the constructor's order).
 */
public class ChildShapeAnchor extends IntQuad {

    /**
     * The corners go to IntQuad in this same order.
     */
    public ChildShapeAnchor(int dx1, int dy1, int dx2, int dy2) {
        super(dx1, dy1, dx2, dy2);
    }

    public ChildShapeAnchor() {
    }

    /** Flipped horizontally: the first corner lies right of the second. */
    @Override
    public boolean isEmptyArea() {
        // Equal x values count as not flipped, and below, equal y values do too.
        return getDx1() > getDx2();
    }

    /** Flipped vertically: the first corner lies below the second. */
    @Override
    public boolean isValid() {
        return getDy1() > getDy2();
    }
}
