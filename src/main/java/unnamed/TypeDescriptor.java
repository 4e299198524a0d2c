package unnamed;

/**
 * Texts of the type descriptors.
 */
public class TypeDescriptor {
	/**
	 * decode returns its argument unchanged.
	 */
	public static String decode(String s) { return s; }

	/** The type whose adapter a registry is asked for. */
	public final java.lang.reflect.Type type;

	private TypeDescriptor(java.lang.reflect.Type type) {
		this.type = type;
	}

	public static TypeDescriptor of(java.lang.reflect.Type type) {
		// Each call makes a new descriptor; nothing is cached.
		return new TypeDescriptor(type);
	}
}
