/*
 * Orders `TokenLiterals` by `getValue`: ascending for `InitialGuess.ASCENDING`, descending
 * otherwise.
 */
package unnamed;

import java.util.Comparator;

/** Comparator that orders elements by their values, nulls last. */
public class ValueSortComparator implements Comparator<TokenLiterals>
{
    public final InitialGuess order;
    public final ValueSet domain;

    public ValueSortComparator(final ValueSet table, final InitialGuess order)
    {
        this.domain = table;
        this.order = order;
    }

    @Override
    public int compare(final TokenLiterals s1, final TokenLiterals s2)
    {
        // Nulls sort after every non-null element, and two nulls compare equal.
        if (s1 == null) return s2 == null ? 0 : 1;
        if (s2 == null) return -1;
        double v1 = s1.getValue();
        double v2 = s2.getValue();
        // `Double.compare` ranks NaN above all values and −0.0 below 0.0.
        return order == InitialGuess.ASCENDING ? Double.compare(v1, v2) : Double.compare(v2, v1);
    }
}
