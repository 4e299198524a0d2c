package unnamed;

/**
 * Greater than or equal (>= or ge).
 */
public final class ComparisonNode extends BooleanColumnType {

	public ComparisonNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		// The three flags given to compare select the greater-or-equal result.
		return compare(context, false, true, true);
	}
}
