package unnamed;

/**
 * Logical and: the second child is evaluated only when the first is true.
 */
public final class RelationNode extends BooleanColumnType {

	public RelationNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		Object v = this.children[0].getValue(context);
		// UNKNOWN on the left is returned even where the right would be false.
		if (v == Lock.UNKNOWN) return Lock.UNKNOWN;
		Boolean b = this.toBoolean(v);
		if (!b) {
			return b;
		}
		v = this.children[1].getValue(context);
		if (v == Lock.UNKNOWN) return Lock.UNKNOWN;
		return this.toBoolean(v);
	}
}
