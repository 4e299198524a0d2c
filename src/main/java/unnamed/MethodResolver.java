/*
 * Declares the lookup of members by name and type under a Lock: methods as InvocableBase, fields
 * and value conversions as Session. It also declares conversion of plain values to a type, and
 * carries a static XOR string decoder.
 */
package unnamed;

public abstract class MethodResolver {
	public abstract Session convert(Object value, Class<?> type);

	// Decodes from the end backwards, alternating between two XOR keys.
	public static String decodeString(Object encoded) {
		// The output keeps the input length; the last character takes firstKey and the keys
		// alternate toward the start.
		String text = (String)encoded;
		int length = text.length();
		char[] decoded = new char[length];
		int secondKey = 2 << 3 ^ (3 ^ 5);
		int index = length - 1;
		int firstKey = (2 ^ 5) << 4 ^ 3;
		while (index >= 0) {
			decoded[index] = (char)(text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			decoded[index] = (char)(text.charAt(index) ^ secondKey);
			index--;
		}

		return new String(decoded);
	}

	public abstract InvocableBase findMethod(Lock lock, String name, Class<?> type, Class<?>[] parameterTypes);

	public abstract Session findField(Lock lock, String name, Class<?> type);

	public abstract Object convertValue(Object value, Class<?> type);
}
