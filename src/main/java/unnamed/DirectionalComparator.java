package unnamed;

import java.util.Comparator;

public class DirectionalComparator implements Comparator<MessageStrings4> {
	public final ComparisonOwner owner;
	public final int direction;

	public DirectionalComparator(ComparisonOwner a, int b) {
		owner = a;
		direction = b;
	}

	public int compare(MessageStrings4 a, MessageStrings4 b) {
		double c = a.getScore();
		double d = b.getScore();
		return direction * Double.compare(c, d);
	}
}
