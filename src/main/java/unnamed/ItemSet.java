package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of items that {@link SetIterator} walks, read only.
 */
public class ItemSet {
	private final Set<StringCipherA> items = new LinkedHashSet<>();

	public static Iterator<StringCipherA> iteratorOf(ItemSet set) {
		// Walks the items in the order they were first added.
		return set.items.iterator();
	}
}
