package unnamed;

/**
 * The value of the child with its sign turned (unary minus).
 */
public final class NegateNode extends TreeNode3 {

	public NegateNode(int type) {
		super(type);
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
		return Number.class;
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		Object value = children[0].getValue(context);
		if (value == Lock.NO_VALUE) {
			return value;
		}
		return NumberOperations.negate(value);
	}
}
