/*
 * Holds one mutable int and offers two static string helpers: decodeString maps each character
 * through a fixed key, and decode returns its argument unchanged.
 */
package unnamed;

public class NameTable {
    private int value;

    public int getValue() {
        return value;
    }

    // XOR-decodes the string from its end, alternating between two keys
    public static String decodeString(Object o) {
        Object in = o;
        // The argument must be a String; anything else fails with ClassCastException.
        String in1 = (String) in;
        char[] chars = new char[in1.length()];
        int str = (3 ^ 5) << 4 ^ 4 << 1;
        int i = chars.length - 1;
        int xk = 5 << 4 ^ 5 << 1;
        while (i >= 0) {
            int i1 = i--;
            chars[i1] = (char) (in1.charAt(i1) ^ xk);
            // On odd lengths the loop stops after the first character, and an empty input gives an
            // empty result.
            if (i < 0) {
                break;
            }
            int i2 = i--;
            chars[i2] = (char) (in1.charAt(i2) ^ str);
        }
        return new String(chars);
    }

    public NameTable(int a) {
        value = a;
    }


    public void setValue(int a) {
        value = a;
    }

    public static String decode(String s) {
        return s;
    }
}
