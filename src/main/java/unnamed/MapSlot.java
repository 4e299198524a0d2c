package unnamed;

import java.util.Map;

/**
 * One key and value of a {@link TableMap} or a {@link SimpleMap}.
 */
public class MapSlot implements Map.Entry {
	/**
	 * The key is fixed; only the value can change.
	 */
	public final Object key;
	public Object value;

	MapSlot(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	public Object getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	public Object setValue(Object value) {
		Object old = this.value;
		this.value = value;
		return old;
	}
}
