package unnamed;

/**
 * The base of the arithmetic nodes: their value is a number that evaluate works out from the two
 * children.
 */
public abstract class ExpressionNode extends TreeNode3 {

	public ExpressionNode(int type) {
		super(type);
	}

	@Override
	public abstract Object evaluate(Context3 context) throws ExpressionException;

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return evaluate(context);
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
		// Always reports Number, even when evaluate returns the missing marker.
		return Number.class;
	}

	/** The operator applied to the values of the two children, or the marker when one has none. */
	protected Object apply(Context3 context, char operator) throws ExpressionException {
		// The left child is evaluated first; when it has no value the right child is never
		// evaluated.
		final Object lop = children[0].evaluate(context);
		if (lop == Lock.MISSING) {
			return lop;
		}
		final Object rop = children[1].evaluate(context);
		if (rop == Lock.MISSING) {
			return rop;
		}
		// Both operands have values here.
		return NumberOperations.apply(operator, lop, rop);
	}
}
