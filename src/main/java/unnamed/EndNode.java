package unnamed;

/**
 * A name, read through the context's resolver; the marker when the resolver does not know it.
 */
public final class EndNode extends TreeNode3 {

	public EndNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		Lock lock = context.getLock();
		// The flag is cleared first, so only the lookup made by this call can set it.
		lock.setFlagged(false);
		Object value = lock.createPrimary().getValue(lock, null, text);
		return lock.isFlagged() ? value : Lock.NO_VALUE;
	}
}
