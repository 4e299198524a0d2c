package unnamed;

/**
 * The owner of a {@link SlotList}: it gives the context in which items are taken away.
 */
public interface SlotOwner {
	/**
	 * The context in which the owner takes items away.
	 */
	Object currentContext();
}
