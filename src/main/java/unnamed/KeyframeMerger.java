package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins cell rectangles: the one that encloses two, and a list with the rectangles
 * that lie in another left out and side-by-side ones of the same span joined.
 */
public final class KeyframeMerger {

	private KeyframeMerger() {
	}

	/** The rectangle that encloses both; {@code b} may be null. */
	public static Keyframe combine(Keyframe a, Keyframe b) {
		if (b == null) {
			// This is a copy even with nothing to join, so the result is never a itself.
			return a.copy();
		}
		return new Keyframe(Math.min(a.getFirst(), b.getFirst()), Math.max(a.getSecond(), b.getSecond()),
				Math.min(a.getThird(), b.getThird()), Math.max(a.getFourth(), b.getFourth()));
	}

	public static Keyframe[] mergeAll(Keyframe[] ranges) {
		// The input array is left unchanged.
		List<Keyframe> list = new ArrayList<>();
		for (Keyframe r : ranges) {
			list.add(r);
		}
		// Starts over after each join, because the joined rectangle may now join an earlier one;
		// stops when a pass joins nothing.
		boolean changed = true;
		while (changed) {
			changed = false;
			for (int i = 0; i < list.size() && !changed; i++) {
				for (int j = i + 1; j < list.size() && !changed; j++) {
					Keyframe joined = join(list.get(i), list.get(j));
					if (joined != null) {
						// The joined rectangle takes the place of the first one, and the order of
						// the rest is kept.
						list.set(i, joined);
						list.remove(j);
						changed = true;
					}
				}
			}
		}
		return list.toArray(new Keyframe[0]);
	}

	/** The one rectangle that covers exactly both, or null. */
	private static Keyframe join(Keyframe a, Keyframe b) {
		if (contains(a, b)) {
			// Returns a itself, not a copy.
			return a;
		}
		if (contains(b, a)) {
			return b;
		}
		boolean sameRows = a.getFirst() == b.getFirst() && a.getSecond() == b.getSecond();
		boolean sameColumns = a.getThird() == b.getThird() && a.getFourth() == b.getFourth();
		// Spans must match exactly and the sides must overlap or touch: columns 1–3 and 4–6 join
		// to 1–6, but 1–3 and 5–6 do not.
		if (sameRows && a.getThird() <= b.getFourth() + 1 && b.getThird() <= a.getFourth() + 1
				|| sameColumns && a.getFirst() <= b.getSecond() + 1 && b.getFirst() <= a.getSecond() + 1) {
			return combine(a, b);
		}
		return null;
	}

	private static boolean contains(Keyframe a, Keyframe b) {
		// Bounds are inclusive, so a rectangle contains itself.
		return a.getFirst() <= b.getFirst() && b.getSecond() <= a.getSecond()
				&& a.getThird() <= b.getThird() && b.getFourth() <= a.getFourth();
	}
}
