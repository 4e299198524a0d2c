package unnamed;

/**
 * True when all the boolean arguments are true.
 */
public final class IdentityOp extends BoolFunction {

	/**
	 * An empty argument list is true; any single false makes the result false.
	 */
	public boolean initial() {
		return true;
	}

	public boolean combine(boolean a, boolean b) {
		return a && b;
	}
}
