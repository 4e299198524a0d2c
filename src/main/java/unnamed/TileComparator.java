/*
 * Orders TileRefs by a quadratic distance from the owner's reference tile: with d = reference -
 * tile, the score is d · (M d), where M is the context's metric, and a smaller score sorts first.
 */
package unnamed;

import java.util.Comparator;

public class TileComparator implements Comparator<TileRef> {
    public final Owner owner;
    private final Metric metric;
    private final Tile referenceTile;

    private double score(TileRef tileRef) {
        Tile that = new TileImpl(tileRef.getTile(), false);
        Tile other = this.referenceTile.subtract(that);
        return other.dotProduct(this.metric.multiplyTile(other));
    }

    /**
     * Reads the owner's context once, so this comparator keeps the same reference tile and metric
     * for its whole life even if the context later holds others.
     */
    public TileComparator(Owner owner) {
        this.owner = owner;
        this.referenceTile = new TileImpl(Owner.getContext(this.owner).getTile(), false);
        this.metric = Owner.getContext(this.owner).getMetric();
    }

    public int compare(TileRef a, TileRef b) {
        // A null ref sorts after every non-null ref, and two nulls compare as equal.
        if (a == null)
            return b == null ? 0 : 1;
        if (b == null)
            return -1;
        return Double.compare(score(a), score(b));
    }
}
