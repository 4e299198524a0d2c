/*
 * Orders SortKeys by their target's primary order and then by its secondary order, both ascending.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator
    implements Comparator<SortKey> {

    public int compare(SortKey theB, SortKey theTextView) {
        SortInfo info = theB.getTarget().getSortInfo(),
                other = theTextView.getTarget().getSortInfo();
        // A primary order of 2 against 5 gives -3, so the first key sorts first.
        int r = info.getPrimaryOrder() - other.getPrimaryOrder();

        if (r != 0) {
            return r;
        }

        r = info.getSecondaryOrder() - other.getSecondaryOrder();

        if (r != 0) {
            return r;
        }

        return 0;
    }
}
