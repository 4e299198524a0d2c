package unnamed;

import java.util.Comparator;

/**
 * Simple comparator, used to rank items by their count,
 * highest first.
 *
 */
public class DescendingComparator implements Comparator {

    private final RecordCodec ordering;

    public DescendingComparator(final RecordCodec ordering) {
        this.ordering = ordering;
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        final RankedItem r1 = (RankedItem) o1;
        final RankedItem r2 = (RankedItem) o2;
        return r2.type.code - r1.type.code;
    }

}
