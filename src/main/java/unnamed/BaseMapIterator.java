package unnamed;

/**
 * Walks the slots of a {@link SimpleMap}.
 */
public abstract class BaseMapIterator extends BaseIterator {
	protected BaseMapIterator(SimpleMap map) {
		// A SimpleMap is walked like any TableMap, by its slots.
		super(map);
	}
}
