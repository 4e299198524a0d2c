/*
 * Orders ScoredItem objects from highest value to lowest by passing the second item first to
 * Double.compare.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingScoreComparator implements Comparator<ScoredItem> {

	@Override
    public int compare(ScoredItem first, ScoredItem second) {
        return Double.compare(second.getValue(), first.getValue());
    }
	
}
