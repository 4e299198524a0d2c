/*
 * Reverses a two-key character XOR from the last character backward, alternating keys; a
 * non-String input throws ClassCastException.
 */
package unnamed;

public abstract class XorTextDecoder {
	public abstract int size();

	public static String decode(Object input) {
		String c = (String)input;
		int len = c.length();
		char[] result = new char[len];
		int i = len - 1;
		for (int xor = ((0x3^0x5)<<0x4)^((0x3^0x5)<<0x1), z = 0x5<<0x3^0x4; i >= 0; i--) {
		  result[i] = (char)(c.charAt(i) ^ z);
			i--;
			if (i < 0) {
				break;
			}
			result[i] = (char)(c.charAt(i) ^ xor);
		}
		return new String(result);
	}

}
