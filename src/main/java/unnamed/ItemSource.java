package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The items that a {@link SlotList} shows, one slot an item.
 */
public class ItemSource {
	private final List items;

	public ItemSource(List items) {
		// A copy, so later changes to the given list do not show here.
		this.items = new ArrayList(items);
	}

	public static List itemsOf(ItemSource source) {
		// Hands out the inner list itself, not a copy.
		return source.items;
	}

	public Object itemAt(int index) {
		return items.get(index);
	}

	/** Takes the item away, in the given context of its owner. */
	public void releaseItem(int index, Object context) {
		// The items after the index move down by one.
		items.remove(index);
	}
}
