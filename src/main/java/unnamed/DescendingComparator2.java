/*
 * Orders Scored items by score, highest first, by swapping Double.compare arguments.
 */
package unnamed;

import java.util.Comparator;

public class DescendingComparator2 implements Comparator<Scored> {
	@Override
	public int compare(Scored p1, Scored p2) {
		return Double.compare(p2.getScore(), p1.getScore());
	}
}
