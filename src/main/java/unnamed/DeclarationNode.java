package unnamed;

/**
 * The remainder of the first child divided by the second (% or mod).
 */
public final class DeclarationNode extends ExpressionNode {

	public DeclarationNode(int type) {
		super(type);
	}

	@Override
	public Object evaluate(Context3 context) throws ExpressionException {
		// The '%' character selects the remainder in the shared apply.
		return apply(context, '%');
	}
}
