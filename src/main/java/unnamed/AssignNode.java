package unnamed;

/**
 * A dot suffix (.name): the property it names.
 */
public final class AssignNode extends TreeNode3 {

	public AssignNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		// The value is the name's own text, not a property looked up in the context.
		return text;
	}
}
