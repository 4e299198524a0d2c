/*
 * Orders OrderedItem objects by getOrder through a shared singleton; the result is the difference
 * of the two orders, so orders 3 and 5 give -2.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator
        implements Comparator
{
    public static final Comparator INSTANCE = new ValueComparator();

    public static int compareValues(OrderedItem left, OrderedItem right) {
        return left.getOrder() - right.getOrder();
    }

    public int compare(Object left, Object right) {
        // Arguments that are not OrderedItem fail the cast with ClassCastException.
        return compareValues((OrderedItem) left, (OrderedItem) right);
    }

    private ValueComparator() {
        /* empty */
    }
}
