/*
 * Carries a Constants2 error value out of a formula step. The static factories pick VALUE_ERROR,
 * NUM_ERROR or REFERENCE_ERROR, and the catcher reads the value back through any getter.
 */
package unnamed;

/**
 * Thrown when a formula argument holds an error or can't be used; carries the error value to give back.
 */
public final class OperationException extends Exception {
	private final Constants2 error;

	public OperationException(Constants2 error) {
		this.error = error;
	}

	/**
	 * invalidValue calls this, so both yield VALUE_ERROR. Likewise indexOutOfRange and outOfBounds
	 * both yield REFERENCE_ERROR.
	 */
	public static OperationException invalid() {
		return new OperationException(Constants2.VALUE_ERROR);
	}

	public static OperationException invalidValue() {
		return invalid();
	}

	public static OperationException notNumber() {
		return new OperationException(Constants2.NUM_ERROR);
	}

	public static OperationException outOfBounds() {
		return new OperationException(Constants2.REFERENCE_ERROR);
	}

	public static OperationException indexOutOfRange() {
		return outOfBounds();
	}

	public Constants2 getErrorValue() {
		return error;
	}

	/**
	 * getError, getValue, getResult and toValue all return the same field through getErrorValue.
	 */
	public Constants2 getError() {
		return getErrorValue();
	}

	public Constants2 getValue() {
		return getErrorValue();
	}

	public Constants2 getResult() {
		return getErrorValue();
	}

	public Constants2 toValue() {
		return getErrorValue();
	}

	/**
	 * Returns its argument unchanged, as text does.
	 */
	public static String decode(String s) {
		return s;
	}

	public static String text(String s) {
		return s;
	}
}
