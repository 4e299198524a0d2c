/*
 * RuntimeException carrying a message and/or a cause, plus static string helpers: decrypt applies
 * a two-key character XOR, while get, decode and text return their argument unchanged.
 */
package unnamed;

/**
 * Unchecked exception; also provides a string decoder.
 */
public class Labels extends RuntimeException {

    public static final long SERIAL_VERSION_ID = -4086729973971783390L;

    public static String decrypt(final Object object) {
        int seed = 3 << 3 ^ 1;
        String str=(String)object;
        char[] m=new char[str.length()];
        int secondKey = 5 << 4 ^ (3 << 2 ^ 1);
        int firstKey = 1 << 3;
        // from the end backwards, alternating the two keys
        for (int i = m.length - 1; i >= 0; ) {
            // The key depends on distance from the end: the last, third-last and so on use
            // firstKey, the rest secondKey, and XOR means running the same pass twice restores the
            // input.
            m[i]=(char)(str.charAt(i) ^ firstKey);
            --i;
            if(i<0){break;}
            m[i]=(char)(str.charAt(i) ^ secondKey);
            --i;
        }

        return new String(m);
    }

    public Labels(String message, Throwable cause) {
        super(message, cause);

    }

    public Labels(String message) {
        super(message);

    }

    public Labels(Throwable cause) {
        super(cause);

    }

    public static String get(String s) { return s; }

    public static String decode(String s) { return s; }

    public static String text(String s) { return s; }
}
