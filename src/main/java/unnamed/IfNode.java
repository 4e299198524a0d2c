package unnamed;

/**
 * A dynamic expression (${...}): the value of the expression it holds.
 */
public final class IfNode extends TreeNode3 {

	public IfNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		// The single child is the expression, and it is evaluated anew on each call.
		return children[0].getValue(context);
	}
}
