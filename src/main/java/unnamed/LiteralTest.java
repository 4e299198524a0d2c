package unnamed;

/**
 * Compares a boolean that a lookup seeks with the booleans of a row or column (false before true).
 */
public final class LiteralTest extends TypedHandler {
	private final boolean value;

	public LiteralTest(Literal literal) {
		super(literal);
		value = literal.getValue();
	}

	@Override
	public HandleResult handle(Value other) {
		// The other value must be a Literal. Boolean.compare puts false before true.
		return HandleResult.fromComparison(Boolean.compare(value, ((Literal) other).getValue()));
	}

	@Override
	public String describe() {
		return String.valueOf(value);
	}
}
