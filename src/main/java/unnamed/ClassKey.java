package unnamed;

import java.lang.reflect.Method;

/**
 * Finds the type that a matcher class works on: the type of one parameter of a method it declares.
 */
public class ClassKey {
	private final String methodName;
	private final int parameterCount;
	private final int parameterIndex;

	public ClassKey(String methodName, int parameterCount, int parameterIndex) {
		this.methodName = methodName;
		this.parameterCount = parameterCount;
		this.parameterIndex = parameterIndex;
	}

	public Class<?> resolve(Class<?> fromClass) {
		// Walks up to Object, nearest class first; the first matching method wins.
		for (Class<?> c = fromClass; c != Object.class; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				// Synthetic methods, such as bridge methods, are skipped so that the declared
				// parameter type is the one found.
				if (method.getName().equals(methodName) && method.getParameterTypes().length == parameterCount
						&& !method.isSynthetic()) {
					return method.getParameterTypes()[parameterIndex];
				}
			}
		}
		// An Error when no class up the chain declares a matching method.
		throw new Error("Cannot determine correct type for " + methodName + "() method.");
	}
}
