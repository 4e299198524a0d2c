package unnamed;

/**
 * Less than or equal (<= or le).
 */
public final class CallNode extends BooleanColumnType {

	public CallNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		// The three flags fixed here choose which comparison compare makes for this node.
		return compare(context, true, true, false);
	}
}
