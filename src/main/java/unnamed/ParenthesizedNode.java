package unnamed;

/**
 * The product of the two children.
 */
public final class ParenthesizedNode extends ExpressionNode {

	public ParenthesizedNode(int type) {
		super(type);
	}

	@Override
	public Object evaluate(Context3 context) throws ExpressionException {
		// '*' makes the shared apply multiply the two children.
		return apply(context, '*');
	}
}
