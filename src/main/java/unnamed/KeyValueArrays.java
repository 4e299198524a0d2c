package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * A collection of static functions to assist programmers in using key-value
 * String arrays.
 *
 */
@SuppressWarnings("unchecked")
public class KeyValueArrays {

  /**
   * Loads all key-value entries.
   *
   * @return the map of key-value pairs.
   * @throws IOException if the entries cannot be read.
   */
  public static Map<String, String> loadAll() throws IOException {
    return kvImpl.loadEntries();
  }

  /**
   * Extracts the key-value pairs from a Map into a String array.
   *
   * @param m a Map
   * @return an array of Strings with key and value joined by a separator,
   * or null if the map is null
   */
  public static String[] toEntryStrings(Map<String, String> m) {
    if (m == null) return null;

    String[] pairs = new String[m.size()];
    int i = 0;
    for (Iterator it = m.entrySet().iterator(); it.hasNext(); i++) {
      Map.Entry<String, String> entry = (Map.Entry) it.next();
      String key  = entry.getKey() == null   ? "" : entry.getKey().toString();
      String value = entry.getValue() == null ? "" : entry.getValue().toString();
      pairs[i] = key + FieldData.unscramble("") + value;
    }
    return pairs;
  }

  private KeyValueArrays() {}

  /**
   * Insert a key-value entry formatted like {@code foo=bar} into
   * a map.
   */
  public static void putEntry(Map<String, String> map, String entry) {
    String[] pair = splitEntry(entry);
    map.put(pair[0], pair[1]);
  }

// private static methods
  // split at first '='
  private static String[] splitEntry(String line) {
    int ix = line.indexOf('=');
    if (ix == -1) {
      throw new IllegalArgumentException(FalseLabel.decode(
                                             ""));
    }

    String[] out = new String[2];
    out[0] = line.substring(0, ix);
    out[1] = line.substring(ix + 1);
    return out;
  }

  private static final TextResources kvImpl = new TextResources();
}
