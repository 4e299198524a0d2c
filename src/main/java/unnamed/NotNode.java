package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Whether the value of the child is empty: null, the empty text, or an empty array, collection or
 * map.
 */
public final class NotNode extends BooleanColumnType {

	public NotNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		Object value = children[0].getValue(context);
		// NO_VALUE passes through unchanged rather than counting as empty.
		if (value == Lock.NO_VALUE) {
			return value;
		}
		if (value == null || "".equals(value)) {
			return Boolean.TRUE;
		}
		// Reflection reads the length of any array, primitive ones included.
		if (value.getClass().isArray()) {
			return java.lang.reflect.Array.getLength(value) == 0;
		}
		if (value instanceof Collection) {
			return ((Collection) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map) value).isEmpty();
		}
		// Any other value, zero and false included, is not empty.
		return Boolean.FALSE;
	}
}
