package unnamed;

/**
 * Texts of the type descriptors.
 */
public class TypeDescriptor {
	public static String decode(String s) { return s; }
}
