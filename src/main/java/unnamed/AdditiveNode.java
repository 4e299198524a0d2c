package unnamed;

/**
 * The sum of the two children.
 */
public final class AdditiveNode extends ExpressionNode {

	public AdditiveNode(int type) {
		super(type);
	}

	@Override
	public Object evaluate(Context3 context) throws ExpressionException {
		// The '+' selects addition in the apply shared by the nodes.
		return apply(context, '+');
	}
}
