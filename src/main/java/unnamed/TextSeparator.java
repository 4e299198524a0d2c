package unnamed;

import java.lang.reflect.Method;

/**
 * Maps the functions an expression names (a prefix and a local name) to static methods.
 */
public abstract class TextSeparator {

	public abstract Method findMethod(String prefix, String localName);

	public static String decodeString(String s) { return s; }
}
