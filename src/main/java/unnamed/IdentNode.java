/*
 * A boolean column node whose value is always true, whatever the context.
 */
package unnamed;

public final class IdentNode extends BooleanColumnType {

	public IdentNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return Boolean.TRUE;
	}
}
