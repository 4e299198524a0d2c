/*
 * Combines two bound values into one. Each operand is first turned into a Transformable, and then
 * the left operand's bounds are moved toward the right's by passing offsets to withBounds. An
 * operand that carries an error value ends the evaluation, and that value becomes the result.
 */
package unnamed;

/**
 * Builds the union of two bounds.
 */
final public class BoundsUnionOperator extends Expression {

	public final static ArraySlicer INSTANCE = new BoundsUnionOperator();
	
	private BoundsUnionOperator() {}
	
	/**
	 * A Marker becomes its bounds with all four offsets zero; any other unhandled type throws
	 * IllegalArgumentException naming its class.
	 */
	private static Transformable toRect(Value value) throws OperationException {
		if (value instanceof Transformable)
			return (Transformable)value;
		else if (value instanceof Marker)
			return ((Marker)value).withBounds(0, 0, 0, 0);
		else if (value instanceof Constants2)
			throw new OperationException((Constants2)value);
		else
			throw new IllegalArgumentException(Triple2.decodeString("") + value.getClass().getName()
				+ StringCodec.decode(""));
	}
	

	public Value evaluate(int baseXOffset, int baseYOffset, Value left, Value right) {
		try {
			Transformable lhsBounds = toRect(left);
			Transformable rhsBounds = toRect(right);

			return unionBounds(lhsBounds, rhsBounds);
		} catch (OperationException e) {
			return e.getValue();
		}
	}


	private static Transformable unionBounds(Transformable lhsBounds, 
									Transformable rhsBounds) {
		final int leadingMin = lhsBounds.getHeight();
		final int leadingMax = lhsBounds.getDepth();
		final int trailingMin = lhsBounds.getOffset();
		final int trailingMax = lhsBounds.getIndex();

		final int newLeadingMin = Math.min(leadingMin, rhsBounds.getHeight());
		final int newTrailingMin = Math.max(trailingMin, rhsBounds.getOffset());
		final int newLeadingMax = Math.min(leadingMax, rhsBounds.getDepth());
		final int newTrailingMax = Math.max(trailingMax, rhsBounds.getIndex());

		// withBounds gets deltas from the left operand: the first two are measured from its height
		// and the last two from its depth. A left height of 5 and a right height of 3 give -2 as
		// the first.
		return lhsBounds.withBounds(newLeadingMin - leadingMin, 
			newTrailingMin - leadingMin, newLeadingMax - leadingMax, 
			newTrailingMax - leadingMax);
	}
}
