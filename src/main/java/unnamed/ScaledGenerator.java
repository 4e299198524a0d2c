/*
 * Each value() call returns HashIndex.BITS bits from the inherited current generator; the
 * constructor hands dist.generator and blocks to the superclass.
 */
package unnamed;

public class ScaledGenerator extends HashTableIterator {
    public final Distribution source;

    @Override
    public Object value() {
        return current.nextBits(HashIndex.BITS);
    }

    public ScaledGenerator(Distribution dist, int blocks) {
        super(dist.generator, blocks);
        source = dist;
    }
}
