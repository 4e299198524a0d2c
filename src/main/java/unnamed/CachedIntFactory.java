/*
 * Lazily creates and memoizes one StringDecoder per int key in a static map, so repeated requests
 * for a number return the same instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CachedIntFactory {
    public static StringDecoder getInstance(int number) {
        StringDecoder result = (StringDecoder) cache.get(number);
        if (result == null) {
            result = new StringDecoder(number);
            cache.put(number, result);
        }
        return result;
    }

    private static Map cache = new HashMap();

}
