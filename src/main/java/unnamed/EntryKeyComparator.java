/*
 * Orders map entries by the toString text of their keys, ignoring letter case.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class EntryKeyComparator implements Comparator<Map.Entry<Object, Object>> {
    public EntryKeyComparator(Settings settings) {
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public int compare(Map.Entry<Object, Object> o1, Map.Entry<Object, Object> o2) {
        // For keys "b" and "A", "A" sorts first; a null key throws NullPointerException at
        // toString.
        return o1.getKey().toString().compareToIgnoreCase(o2.getKey().toString());
    }

}
