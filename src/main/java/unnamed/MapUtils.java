package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtils {
    /**
     * Decodes a string by XOR-ing its characters with two alternating keys,
     * starting from the last character.
     */
    public static String decodeText(final Object messages) {
        int unusedKey = 5 << 4 ^ 2 << 1;
        final String decrypted = (String) messages;

        final char[] p = new char[decrypted.length()];
        final int seedA = 4 << 4 ^ (2 ^ 5);
        final int seedB = 4 << 4 ^ (3 ^ 5) << 1;
        int y = (p.length - 1);

        while (y >= 0)
        {
            p[y] = (char) (decrypted.charAt(y) ^ seedB);
            y--;
            if (y < 0) { break; }
            p[y] = (char) (decrypted.charAt(y) ^ seedA);
            y--;
        }

        return new String(p);
    }
	
    public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
        if (map == null) {
            return null;
        }
        HashMap<K, V> newMap = new HashMap<K, V>();
        newMap.putAll(map);

        return newMap;
    }
    
    public static <K, V> Map<K, V> mergeMaps(Map<K, V> map1, Map<K, V> map2) {
        Map<K, V> mergedMap = null;

        if (map1 == null || map1.size() == 0) {
            // If the first map is null or empty, just return a copy of the second map.
            mergedMap = copyMap(map2);
        }
        else if (map2 == null || map2.size() == 0) {
            // If the second map is null or empty, just return a copy of the first map.
            mergedMap = copyMap(map1);
        }
        else {
            mergedMap = copyMap(map1);
            mergedMap.putAll(map2);
        }

        return mergedMap;
    }

    public static <K, V> Map<String, V> prefixKeys(Map<K, V> map, String prefix) {
        if (map == null) {
            return null;
        }
        Map<String, V> prefixedMap = new HashMap<String, V>();

        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, V> objectVEntry = iterator.next();
            K key = objectVEntry.getKey();
            V valueAsInt = objectVEntry.getValue();

            prefixedMap.put((prefix + '.') + key.toString(), valueAsInt);
        }

        return prefixedMap;
    }
}
