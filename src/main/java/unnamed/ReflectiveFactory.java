/*
 * Builds a record by calling one reflected constructor with the Reader2.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates records of one class through its constructor that takes a {@link Reader2}.
 */
final class ReflectiveFactory implements Factory3 {

	private final Constructor<? extends Header> constructor;

	ReflectiveFactory(Constructor<? extends Header> constructor) {
		this.constructor = constructor;
	}

	public Header create(Reader2 source) {
		try {
			return constructor.newInstance(source);
		} catch (InvocationTargetException e) {
			// An exception thrown by the constructor itself is unwrapped and passed on as the
			// cause of a CodecException3; other reflective failures become a plain
			// RuntimeException.
			throw new CodecException3("", e.getTargetException());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public Class<? extends Header> getType() {
		return constructor.getDeclaringClass();
	}
}
