package unnamed;

/**
 * The coercions that the expression nodes share.
 */
public abstract class AbstractNode {

	/** Null and the empty text are false; a text is true when it reads "true". */
	public Boolean toBoolean(Object value) throws StoreException {
		if (value == null || "".equals(value)) {
			return Boolean.FALSE;
		}
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof String) {
			return Boolean.valueOf((String) value);
		}
		throw new StoreException(value.getClass().getName());
	}

	/** Whether two values are equal, numbers by their value and booleans and texts after coercion. */
	public boolean matches(Object a, Object b) throws StoreException {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		if (a instanceof Number && b instanceof Number) {
			return ((Number) a).doubleValue() == ((Number) b).doubleValue();
		}
		if (a instanceof Boolean || b instanceof Boolean) {
			return toBoolean(a).equals(toBoolean(b));
		}
		if (a instanceof String || b instanceof String) {
			return a.toString().equals(b.toString());
		}
		return a.equals(b);
	}
}
