/*
 * Evaluates to the result of compare on the context with the flags true, false and false.
 */
package unnamed;

/**
 * Less than (< or lt).
 */
public final class PostfixNode extends BooleanColumnType {

	public PostfixNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return compare(context, true, false, false);
	}
}
