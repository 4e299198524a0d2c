package unnamed;

/**
 * Literal text between the expressions of a composite expression.
 */
public final class AtomNode extends TreeNode3 {

	public AtomNode(int type) {
		super(type);
	}

	@Override
	public void setText(String value) {
		// the same escapes as a quoted text
		TypeNode quoted = new TypeNode(type);
		quoted.setText(value);
		this.text = quoted.text;
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
		return String.class;
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return text;
	}
}
