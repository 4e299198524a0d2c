package unnamed;

import java.util.Comparator;

/**
 * Orders Chunk2 values by ascending getOffset(), returning only −1, 0 or 1.
 */
public final class NodeComparator implements Comparator<Chunk2> {

    /**
     * Orders chunks by ascending offset.
     * {@inheritDoc}
     */
    @Override
    public int compare(final Chunk2 n1, final Chunk2 n2) {
        if (n1.getOffset() == n2.getOffset()) {
            return 0;
        }
        // Offsets 5 and 9 give −1; offsets 9 and 5 give 1.
        return (n1.getOffset() < n2.getOffset() ? -1 : 1);
    }

}
