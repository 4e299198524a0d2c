package unnamed;

/**
 * The difference of the two children.
 */
public final class SubtractNode extends ExpressionNode {

	public SubtractNode(int type) {
		super(type);
	}

	@Override
	public Object evaluate(Context3 context) throws ExpressionException {
		// Subtraction goes through the shared apply with the '-' operator.
		return apply(context, '-');
	}
}
