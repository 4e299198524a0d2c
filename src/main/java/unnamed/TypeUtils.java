package unnamed;

import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * Helpers on reflected types, as the served gson library does them.
 */
final class TypeUtils {

	private TypeUtils() {
	}

	static Type canonicalize(Type type) {
		return $Gson$Types.canonicalize(type);
	}

	static boolean typesEqual(Type a, Type b) {
		return $Gson$Types.equals(a, b);
	}

	static String typeToString(Type type) {
		return $Gson$Types.typeToString(type);
	}

	static int hashCodeOrZero(Object o) {
		// Null hashes to 0, so null fields can still be combined into a hash.
		return o != null ? o.hashCode() : 0;
	}

	/** Throws if {@code type} is a primitive class. */
	static void validateType(Type type) {
		// Non-Class types, such as parameterized types, always pass.
		Checks.checkArgument(!(type instanceof Class<?>) || !((Class<?>) type).isPrimitive());
	}
}
