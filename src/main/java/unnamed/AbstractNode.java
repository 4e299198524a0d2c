/*
 * Coerces values for the expression nodes. toBoolean turns null, empty text, booleans and texts
 * into a Boolean. matches decides by the kinds of its two operands whether to compare them as
 * numbers, as booleans, as texts or with plain equals. convert turns a value into a requested
 * class. Failures come as a StoreException that carries the offending class name or text.
 */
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
		// Any other kind of value is refused with its class name, for example a Number.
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
		// Both are compared as doubles, so Integer 2 matches Double 2.0.
		if (a instanceof Number && b instanceof Number) {
			return ((Number) a).doubleValue() == ((Number) b).doubleValue();
		}
		// If either side is a Boolean, both sides go through toBoolean, so TRUE matches "true",
		// while a Number against a Boolean throws.
		if (a instanceof Boolean || b instanceof Boolean) {
			return toBoolean(a).equals(toBoolean(b));
		}
		// Texts compare by toString, so "5" matches Integer 5 here.
		if (a instanceof String || b instanceof String) {
			return a.toString().equals(b.toString());
		}
		return a.equals(b);
	}

	/** A value as the given type: a text, a number, a boolean or an instance of the type. */
	public static Object convert(Object value, Class<?> type) throws StoreException {
		// A null value passes through here only when the type is null or Object.
		if (type == null || type == Object.class || type.isInstance(value)) {
			return value;
		}
		if (type == String.class) {
			return value == null ? "" : value.toString();
		}
		if (type == Boolean.class || type == boolean.class) {
			if (value == null || "".equals(value)) {
				return Boolean.FALSE;
			}
			if (value instanceof String) {
				return Boolean.valueOf((String) value);
			}
		} else if (type == Character.class || type == char.class) {
			if (value == null || "".equals(value)) {
				return Character.valueOf((char) 0);
			}
			if (value instanceof String) {
				return Character.valueOf(((String) value).charAt(0));
			}
			if (value instanceof Number) {
				// The number is narrowed through shortValue, so 65 gives 'A'.
				return Character.valueOf((char) ((Number) value).shortValue());
			}
		} else if (Number.class.isAssignableFrom(type) || type.isPrimitive()) {
			Number n;
			if (value == null || "".equals(value)) {
				n = Integer.valueOf(0);
			} else if (value instanceof Number) {
				n = (Number) value;
			} else if (value instanceof Character) {
				n = Integer.valueOf((Character) value);
			} else if (value instanceof String) {
				try {
					// The text is trimmed and parsed exactly, so " 3.7 " read as an int gives 3.
					n = new java.math.BigDecimal(((String) value).trim());
				} catch (NumberFormatException e) {
					throw new StoreException(value.toString());
				}
			} else {
				throw new StoreException(value.getClass().getName());
			}
			// Narrowing follows Number's conversions, so 300 as a byte is 44.
			if (type == Integer.class || type == int.class) {
				return Integer.valueOf(n.intValue());
			}
			if (type == Long.class || type == long.class) {
				return Long.valueOf(n.longValue());
			}
			if (type == Double.class || type == double.class) {
				return Double.valueOf(n.doubleValue());
			}
			if (type == Float.class || type == float.class) {
				return Float.valueOf(n.floatValue());
			}
			if (type == Short.class || type == short.class) {
				return Short.valueOf(n.shortValue());
			}
			if (type == Byte.class || type == byte.class) {
				return Byte.valueOf(n.byteValue());
			}
		} else if (value == null) {
			return null;
		}
		// This is also reached when a boolean or char target gets a value of another kind, such as
		// a Number for Boolean.
		throw new StoreException(value == null ? type.getName() : value.getClass().getName());
	}
}
