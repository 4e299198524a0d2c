/*
 * Abstract base for a fixed set of channel specs, with one boolean mark per entry. Subclasses
 * decide whether a cached block is accepted at an x, y position of a tile request, and apply their
 * effect there.
 */
package unnamed;

public abstract class BlockSet {
    public int count;
    public boolean dirty;
    public ChannelSpec[] blocks;
    public boolean[] marks;

    public abstract boolean accept(CachedBlock m, TileRequest img, int x, int y);

    public void clearMarks() {
        for (int i = 0; i < count; i++) {
            marks[i] = false;
        }
    }

    public abstract void apply(TileRequest img, int x, int y);

    public ChannelSpec[] getBlocks() {
        return blocks;
    }

    public BlockSet(ChannelSpec[] blocks, int count) {
        this.blocks = blocks;
        this.count = count;
        // The marks are sized from count, not from blocks.length, and clearMarks resets only those
        // first count entries.
        this.marks = new boolean[count];
    }
}
