package unnamed;

/**
 * A bracket suffix ([...]): the property named by the value of the expression in it.
 */
public final class BlockNode extends TreeNode3 {

	public BlockNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		// The value is that of the first child, the expression inside the brackets.
		return children[0].getValue(context);
	}
}
