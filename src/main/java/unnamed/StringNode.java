/*
 * A BooleanColumnType whose getValue ignores the context and returns Boolean.FALSE.
 */
package unnamed;

public final class StringNode extends BooleanColumnType {

	public StringNode(int sqlType) {
		super(sqlType);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return Boolean.FALSE;
	}

}
