/*
 * Mutable rectangle of four public int edges with getters and setters, leaving subclasses to
 * decide what empty and valid mean. The dx and dy getters read the edges through the getters, so a
 * subclass that overrides a getter changes them too.
 */
package unnamed;

public abstract class IntQuad {

    public int top;
    public int bottom;
    public int left;
    public int right;

    public int getRight() {
        return this.right;
    }

    public int getBottom() {
        return this.bottom;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getLeft() {
        return this.left;
    }

    public abstract boolean isEmptyArea();

    /**
     * Argument order is top, left, right, bottom, which differs from the field declaration order.
     */
    public IntQuad(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public abstract boolean isValid();

    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * Leaves all four edges at zero.
     */
    public IntQuad() {
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    // an anchor's corners (dx1, dy1, dx2, dy2) are the quad's top, left, right and bottom
    public int getDx1() {
        return getTop();
    }

    public int getDy1() {
        return getLeft();
    }

    public int getDx2() {
        return getRight();
    }

    public int getDy2() {
        return getBottom();
    }
}
