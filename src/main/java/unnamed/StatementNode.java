package unnamed;

/**
 * A value with property suffixes (a.b, a[b]): each suffix names a property of the value before it,
 * read through the context's resolver.
 */
public final class StatementNode extends TreeNode3 {

	public StatementNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		Object base = children[0].getValue(context);
		Lock lock = context.getLock();
		for (int i = 1; i < getSize() && base != null && base != Lock.NO_VALUE; i++) {
			Object property = children[i].getValue(context);
			if (property == null || property == Lock.NO_VALUE) {
				return property;
			}
			lock.setFlagged(false);
			base = lock.createPrimary().getValue(lock, base, property);
			if (!lock.isFlagged()) {
				return Lock.NO_VALUE;
			}
		}
		return base;
	}
}
