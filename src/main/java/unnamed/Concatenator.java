/*
 * Expression that evaluates both operands and joins their text into a NamedToken; the unit value
 * adds nothing, so a token joined with UnitValue.INSTANCE yields that token's text alone.
 */
package unnamed;

public final class Concatenator extends Expression {

	public static final ArraySlicer INSTANCE = new Concatenator();

	private Concatenator() {
		// can only be instantiated by self
	}

	/**
	 * An OperationException from either operand ends evaluation, and its value becomes the result.
	 */
	public Value evaluate(int row, int position, Value p1, Value p2) {
		try {
			p1 = ArgumentEvaluator.evaluate(p1, row, position);
			p2 = ArgumentEvaluator.evaluate(p2, row, position);
		} catch (OperationException e) {
			return e.getValue();
		}
		StringBuilder result = new StringBuilder();
		result.append(textOf(p1));
		result.append(textOf(p2));
		return new NamedToken(result.toString());
	}

	/**
	 * Any value type other than NamedToken, ConstantValue or the unit value raises
	 * IllegalAccessError.
	 */
	private Object textOf(Value v) {
		if (v instanceof NamedToken || v instanceof ConstantValue) {
			return ArgumentEvaluator.toText(v);
		}
		if (v == UnitValue.INSTANCE) {
			return "";
		}
		throw new IllegalAccessError(CharWidthTable
				.unscramble("")
				+ v.getClass().getName()
				+ com.drew.imaging.png.aUX
						.H(""));
	}
}
