package unnamed;

/**
 * Compares the value that a lookup seeks with the values of a row or column.
 */
public interface Handler2 {
	/**
	 * other is a value from the row or column being searched.
	 */
	HandleResult process(Value other);
}
