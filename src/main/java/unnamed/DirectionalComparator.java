/*
 * Orders Scored items by Double.compare of their scores times direction: scores 2.0 and 3.0
 * compare as -1 when direction is 1 and as 1 when it is -1.
 */
package unnamed;

import java.util.Comparator;

public class DirectionalComparator implements Comparator<Scored> {
	public final ComparisonOwner owner;
	public final int direction;

	public DirectionalComparator(ComparisonOwner a, int b) {
		owner = a;
		direction = b;
	}

	public int compare(Scored a, Scored b) {
		double c = a.getScore();
		double d = b.getScore();
		return direction * Double.compare(c, d);
	}
}
