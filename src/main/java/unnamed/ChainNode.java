/*
 * Conditional expression node: child 0 is evaluated first. Only the branch it selects is then
 * evaluated: child 1 for true, child 2 for false.
 */
package unnamed;

/**
 * 由第一个子节点的值选择另外两个子节点之一, 并返回其值。
 *
 */
public final class ChainNode extends TreeNode3 {

	/** 构造器。*/
	public ChainNode(int id) {
		super(id);
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
        final Object result = getValue(context);
        return result != null ? result.getClass() : null;
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		final Object condition = this.children[0].getValue(context);

		// The NO_VALUE marker from the condition is passed on, and neither branch is evaluated.
		if (condition == Lock.NO_VALUE) {
			return Lock.NO_VALUE;
		}
		return toBoolean(condition)
				? this.children[1].getValue(context)
				: this.children[2].getValue(context);
	}
}
