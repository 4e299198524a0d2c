package unnamed;

/**
 * The base of an optimizer run from several start points ({@link Owner}): the inner optimizer, the
 * number of starts and the generator of the start points; the subclass keeps the results.
 */
public abstract class NodeBase {
	protected final NodeContext context;
	protected final int starts;
	protected final VectorGenerator generator;

	protected NodeBase(NodeContext context, int starts, VectorGenerator generator) {
		this.context = context;
		this.starts = starts;
		this.generator = generator;
	}

	public abstract void addChild(Object result);

	/** The results kept, best first. */
	public abstract Object[] toArray();

	public abstract void clearChildren();
}
