/*
 * Map from int keys to strings, plus a static helper that XORs characters with two alternating
 * keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IndexedStringMap {
    public Map entries;

    public IndexedStringMap() {
        super();
        this.entries = new HashMap<Integer, String>(5);
    }

    /**
     * Value comes first and key second, the reverse of Map.put.
     */
    public void put(final String value,
                    final int key) {
        entries.put(key,
                    value);
    }

    public String get(final int k) {
        return (String) entries.get(k);
    }

    public static String xorTransform(final Object orig) {
        String s = (String) orig;
        int keyA = (2^5)<<4^1;
        int keyB = (3^5)<<3^5;

        final char[] chars = new char[s.length()];

        // The last character takes keyB, the one before it keyA, and so on; for length 3, indices
        // 2, 1, 0 use keyB, keyA, keyB. Applying it twice restores the input.
        int i = chars.length - 1;

        // walks backwards, alternating between the two keys
        while (i >= 0){
            int iter = i;
            chars[i--] = (char)(s.charAt(iter) ^ keyB);

            if (i < 0){
                break;
            }

            iter = i;
            chars[i--] = (char)(s.charAt(iter) ^ keyA);
        }

        return new String(chars);
    }

}
