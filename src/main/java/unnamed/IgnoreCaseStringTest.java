package unnamed;

/**
 * Compares a string stored in a node with a constant string, ignoring case. 
 */
public final class IgnoreCaseStringTest extends TypedHandler {
	private String expected;

	@Override
	public HandleResult handle(Value allegedStringValue) {
		NamedToken nt = (NamedToken) allegedStringValue;
		return HandleResult.fromComparison(this.expected.compareToIgnoreCase(nt.getName2()));
	 }

	@Override
	public String describe() {
		return expected;
	}

	public IgnoreCaseStringTest(NamedToken nt) { super(nt); expected = nt.getName2(); }
}
