package unnamed;

import java.util.Comparator;

/** Compares values by their natural order, or by the given comparator when there is one. */
public class NaturalOrderComparator implements Comparator<Comparable<?>> {

	private final Comparator<Object> comparator;

	public NaturalOrderComparator(final Comparator<Object> comparator) {
		this.comparator = comparator;
	}

	@SuppressWarnings("unchecked")
	public int compare(final Comparable<?> a, final Comparable<?> b) {
		if (comparator != null) {
			return comparator.compare(a, b);
		}
		return ((Comparable<Object>) a).compareTo(b);
	}
}
