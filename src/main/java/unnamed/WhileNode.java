package unnamed;

/**
 * A deferred expression (#{...}): the value of the expression it holds.
 */
public final class WhileNode extends TreeNode3 {

	public WhileNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		// The value is that of the first child, which must exist.
		return children[0].getValue(context);
	}
}
