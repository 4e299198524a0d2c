package unnamed;

/**
 * The view of one item in a {@link SlotList}.
 */
public class SlotView {
	public final SlotList list;
	public Object item;

	public SlotView(SlotList list, Object item) {
		this.list = list;
		this.item = item;
	}

	/** Lets go of the item. */
	public void dispose() {
		// The list stays referenced; only the item is let go, so item is null afterwards.
		item = null;
	}
}
