package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Makes instances of a class without calling its constructors.
 */
public abstract class StringDecoderHelper {

	public static String decode(String s) {
		return s;
	}

	public abstract <T> T newInstance(Class<T> type) throws Exception;

	/** Throws if {@code type} is an interface or abstract, as no instance of it can be made. */
	protected static void checkType(Class<?> type) {
		int modifiers = type.getModifiers();
		// Interfaces carry the abstract modifier as well, so either check rejects them.
		if (Modifier.isInterface(modifiers) || Modifier.isAbstract(modifiers)) {
			throw new UnsupportedOperationException(type.getName());
		}
	}

	/** The allocator of the running JVM, through its Unsafe.allocateInstance. */
	public static StringDecoderHelper getInstance() {
		try {
			// Reached by reflection: if the class, its field or the method can't be had, the
			// throwing allocator below is returned instead.
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field field = unsafeClass.getDeclaredField("theUnsafe");
			field.setAccessible(true);
			Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
			return new MethodInvoker2(allocate, field.get(null));
		} catch (Exception e) {
			// Fallback: every newInstance throws UnsupportedOperationException with the type's
			// name.
			return new StringDecoderHelper() {
				@Override
				public <T> T newInstance(Class<T> type) {
					throw new UnsupportedOperationException(type.getName());
				}
			};
		}
	}
}
