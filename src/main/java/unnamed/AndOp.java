package unnamed;

/**
 * True when any of the boolean arguments is true.
 */
public final class AndOp extends BoolFunction {

	public boolean initial() {
		return false;
	}

	public boolean combine(boolean a, boolean b) {
		// Starting from false, one true argument makes the result true.
		return a || b;
	}
}
