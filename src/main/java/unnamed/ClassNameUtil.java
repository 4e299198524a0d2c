/*
 * Converts between classes and their names in both directions, and also handles whole arrays of
 * them. Primitive types and void are looked up in a fixed table first; every other name goes to
 * Class.forName. A null argument gives null in all three methods.
 */
package unnamed;

/**
 * Classes by their names, primitive types included, as a method expression stores them.
 */
public final class ClassNameUtil {
	/**
	 * Class.forName does not resolve names such as "int", so those names are matched against this
	 * table before the general lookup.
	 */
	private static final Class<?>[] PRIMITIVES = { boolean.class, byte.class, char.class, double.class, float.class,
			int.class, long.class, short.class, void.class };

	private ClassNameUtil() {
	}

	public static Class<?> toClass(String name) throws ClassNotFoundException {
		if (name == null) {
			return null;
		}
		for (Class<?> c : PRIMITIVES) {
			if (c.getName().equals(name)) {
				return c;
			}
		}
		return Class.forName(name);
	}

	public static Class<?>[] toClasses(String[] names) throws ClassNotFoundException {
		if (names == null) {
			return null;
		}
		Class<?>[] classes = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++) {
			// A single unknown name throws a ClassNotFoundException, so no partly filled array is
			// returned.
			classes[i] = toClass(names[i]);
		}
		return classes;
	}

	public static String[] toNames(Class<?>[] classes) {
		if (classes == null) {
			return null;
		}
		String[] names = new String[classes.length];
		for (int i = 0; i < classes.length; i++) {
			// getName gives "int" for a primitive and "[I" for an int array, and both forms are
			// read back by toClass.
			names[i] = classes[i].getName();
		}
		return names;
	}
}
