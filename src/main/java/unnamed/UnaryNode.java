/*
 * Evaluates by calling the inherited compare with the context and the flags false, false, true.
 */
package unnamed;

/**
 * Greater than (> or gt).
 */
public final class UnaryNode extends BooleanColumnType {

	public UnaryNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return compare(context, false, false, true);
	}
}
