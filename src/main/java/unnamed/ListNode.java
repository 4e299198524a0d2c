/*
 * Evaluates two child expressions in order and combines them; if either yields Lock.MISSING, that
 * marker is returned at once.
 */
package unnamed;

public final class ListNode extends ExpressionNode {

	public ListNode(final int arg) {
		super(arg);
	}

	@Override
	public Object evaluate(final Context3 context) throws ExpressionException {

		final Object lop = children[0].evaluate(context);
		if (lop == Lock.MISSING) {
			return lop;
		}

		// The right child is not evaluated when the left is missing.
		final Object rop = children[1].evaluate(context);
		if (rop == Lock.MISSING) {
			return rop;
		}
		return NumberOperations.combine(lop, rop);
	}
}
