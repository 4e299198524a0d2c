package unnamed;

/**
 * Equality (== or eq) of the values of the two children.
 */
public final class MultiplicativeNode extends BooleanColumnType {

	public MultiplicativeNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		Object lhs = children[0].getValue(context);
		if (lhs == Lock.UNKNOWN) return Lock.UNKNOWN;
		Object rhs = children[1].getValue(context);
		if (rhs == Lock.UNKNOWN) return Lock.UNKNOWN;
		return this.matches(lhs, rhs);
	}
}
