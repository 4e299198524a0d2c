/*
 * A tree node whose type and value are both null in every context, whatever its type code.
 */
package unnamed;

/**
 * The null literal.
 */
public final class GroupNode extends TreeNode3 {

	public GroupNode(int type) {
		super(type);
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
		return null;
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return null;
	}
}
