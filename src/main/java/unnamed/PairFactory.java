/*
 * Static factory for PropertyBinding objects, plus a string helper. Each create overload passes
 * its arguments straight to the PropertyBinding constructor. Overloads without a source property
 * bind the source object to itself through SelfProperty.create(), and overloads without a scramble
 * argument pass null in its place.
 */
package unnamed;

public class PairFactory {
	public static <SS, SV, TS, TV> PropertyBinding<SS, SV, TS, TV> create(UpdateMode id, SS srcObj, Property<SS, SV> prop1, TS dstObj, Property<TS, TV> prop2, String scramble) {
		return new PropertyBinding<>(id, srcObj, prop1, dstObj, prop2, scramble);
	}
	
	public static <SS, TS, TV> PropertyBinding<SS, SS, TS, TV> create(UpdateMode id, SS srcObj, TS dstObj, Property<TS, TV> prop2){
		return new PropertyBinding<>(id, srcObj, SelfProperty.create(), dstObj, prop2, null);
	}
	
	/**
	 * Private, since the class holds only static methods.
	 */
	private PairFactory() { }
	
	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating
	 * between two keys.
	 */
	public static String unscrambleText(Object o) {
		Object input = o;
		int base = (2 ^ 5) << 4;
		String text;
		int length = (text = (String) input).length();
		char[] chars = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ 4 << 1;
		int pos;
		int start = pos = length - 1;
		int firstKey = 5;
		// Walks from the last character toward the first, alternating keys: the last character
		// uses firstKey, the one before it secondKey, and so on. For a three-character text,
		// positions 2 and 0 use firstKey and position 1 uses secondKey. An empty string skips the
		// loop and returns an empty string.
		for (; start >= 0; start = pos) {
			int current = pos;
			char c = text.charAt(current);
			pos--;
			chars[current] = (char) (c ^ firstKey);
			if (pos < 0) {
				break;
			}
			int next = pos;
			pos--;
			chars[next] = (char) (text.charAt(next) ^ secondKey);
		}
		return new String(chars);
	}
	
	public static <SS, SV, TS, TV> PropertyBinding<SS, SV, TS, TV> create(UpdateMode id, SS srcObj, Property<SS, SV> prop1, TS dstObj, Property<TS, TV> prop2) {
		return new PropertyBinding<>(id, srcObj, prop1, dstObj, prop2, null);
	}
	
	public static <SS, TS, TV> PropertyBinding<SS, SS, TS, TV> create(UpdateMode id, SS srcObj, TS dstObj, Property<TS, TV> prop2, String scramble){
		return new PropertyBinding<>(id, srcObj, SelfProperty.create(), dstObj, prop2, scramble);
	}
	
}
