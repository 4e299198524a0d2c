/*
 * A tree node whose type is always Double; its value is its text parsed by Double.valueOf.
 */
package unnamed;

/**
 * A floating point number.
 */
public final class BindingNode extends TreeNode3 {

	public BindingNode(int type) {
		super(type);
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
		return Double.class;
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return Double.valueOf(text);
	}
}
