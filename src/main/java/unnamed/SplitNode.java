package unnamed;

/**
 * The region-of-interest mask of a subband: its place and size, and, where the subband is split, the masks of its
 * four children (low or high pass horizontally, then vertically).
 */
public abstract class SplitNode {
    public final int tileX;
    public final int tileY;
    public final int width;
    public final int height;
    public boolean isSplit;
    public SplitNode child00;
    public SplitNode child01;
    public SplitNode child10;
    public SplitNode child11;

    public SplitNode(int x, int y, int width, int height) {
        this.tileX = x;
        this.tileY = y;
        this.width = width;
        this.height = height;
    }

    /** The mask of the leaf subband that holds the point. */
    public SplitNode lookup(int x, int y) {
        // A point outside this mask's area gives an IllegalArgumentException with no message.
        if (x < tileX || y < tileY || x >= tileX + width || y >= tileY + height) {
            throw new IllegalArgumentException();
        }
        SplitNode node = this;
        // A split node must have all four children set, or the descent fails on a null child.
        while (node.isSplit) {
            SplitNode high = node.child11;
            // The high-high child's corner marks the split in both directions: left of its x is
            // low pass horizontally, and above its y is low pass vertically.
            if (x < high.tileX) {
                node = y < high.tileY ? node.child00 : node.child01;
            } else {
                node = y < high.tileY ? node.child10 : node.child11;
            }
        }
        return node;
    }
}
