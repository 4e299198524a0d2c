/*
 * Abstract IllegalArgumentException subtype that also provides decodeXor, which walks a string
 * from its last character backward and XORs characters alternately with key2 and key1.
 */
package unnamed;

public abstract class XorStringException extends IllegalArgumentException {
    public static String decodeXor(Object value) {
        char[] result = new char[((String) value).length()];
        for (int key1 = 5 << 4 ^ (3 << 2 ^ 1), key2 = 4 << 4 ^ (3 ^ 5) << 1, i = result.length - 1; i >= 0; --i) {
            result[i] = (char) (((String) value).charAt(i) ^ key2);
            if (--i < 0)
                break;
            result[i] = (char) (((String) value).charAt(i) ^ key1);
        }
        return new String(result);
    }
	public XorStringException(String s) {
		super(s);
	}
}
