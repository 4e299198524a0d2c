package unnamed;

import java.util.Map;

/**
 * A map that tells its listeners when a key is added, removed or given another value.
 */
public interface ListenerHost<K, V> extends Map<K, V> {

	void addListener(FieldVisitor listener);

	void removeListener(FieldVisitor listener);

	/**
	 * attach and detach are other names for addListener and removeListener.
	 */
	default void attach(FieldVisitor listener) {
		addListener(listener);
	}

	default void detach(FieldVisitor listener) {
		removeListener(listener);
	}
}
