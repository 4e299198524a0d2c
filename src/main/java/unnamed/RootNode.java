package unnamed;

/**
 * The root of a parsed expression: its value is the text of all its parts joined, literal text
 * and the values of the expressions in it.
 */
public final class RootNode extends TreeNode3 {

	public RootNode(int type) {
		super(type);
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
		return String.class;
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < getSize(); i++) {
			Object value = children[i].getValue(context);
			// One child without a value makes the whole root valueless; the text built so far is
			// dropped.
			if (value == Lock.NO_VALUE) {
				return value;
			}
			// Null children add nothing, so a root with no children gives the empty string.
			if (value != null) {
				sb.append(convert(value, String.class));
			}
		}
		return sb.toString();
	}
}
