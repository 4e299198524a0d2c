/*
 * Builds, when the class loads, a fixed and ordered table of 50 names indexed 0x00 to 0x31, and
 * answers lookups by index or by name. Each addEntry call must pass the next index, so the written
 * hex indexes and the real positions cannot drift apart. indexOf, getName, toMap and copyNames all
 * read the same array, and copyNames hands out a clone so callers cannot change the table.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StringTable {
  public static final int ENTRY_LIMIT = 0xA4;
  
  private static final String[] names;
  
  static {
    List<String> list = new ArrayList<String>();
    
    addEntry(list, 0x00, CopyDither.H(""));
    addEntry(list, 0x01, "");
    addEntry(list, 0x02, RunningCovariance.unscramble(""));
    addEntry(list, 0x03, CopyDither.H(""));
    addEntry(list, 0x04, RunningCovariance.unscramble(""));
    addEntry(list, 0x05, CopyDither.H(""));
    addEntry(list, 0x06, RunningCovariance.unscramble(""));
    addEntry(list, 0x07, CopyDither.H(""));
    addEntry(list, 0x08, RunningCovariance.unscramble(""));
    addEntry(list, 0x09, CopyDither.H(""));
    addEntry(list, 0x0A, RunningCovariance.unscramble(""));
    addEntry(list, 0x0B, CopyDither.H(""));
    addEntry(list, 0x0C, RunningCovariance.unscramble(""));
    addEntry(list, 0x0D, CopyDither.H(""));
    addEntry(list, 0x0E, RunningCovariance.unscramble(""));
    addEntry(list, 0x0F, CopyDither.H(""));
    addEntry(list, 0x10, RunningCovariance.unscramble(""));
    addEntry(list, 0x11, CopyDither.H(""));
    addEntry(list, 0x12, RunningCovariance.unscramble(""));
    addEntry(list, 0x13, CopyDither.H(""));
    addEntry(list, 0x14, RunningCovariance.unscramble(""));
    addEntry(list, 0x15, CopyDither.H(""));
    addEntry(list, 0x16, RunningCovariance.unscramble(""));
    // Indexes 0x17 through 0x24, 14 entries, share one prefix followed by the index in lowercase
    // hex; e.g. 0x1a gives the prefix plus "1a".
    for (int i = 0x17; i <= 0x24; i++)
      addEntry(list, i, CopyDither.H("") + Integer.toHexString(i));
    addEntry(list, 0x25, RunningCovariance.unscramble(""));
    addEntry(list, 0x26, CopyDither.H(""));
    addEntry(list, 0x27, RunningCovariance.unscramble(""));
    addEntry(list, 0x28, CopyDither.H(""));
    addEntry(list, 0x29, RunningCovariance.unscramble(""));
    addEntry(list, 0x2A, CopyDither.H(""));
    addEntry(list, 0x2B, RunningCovariance.unscramble(""));
    addEntry(list, 0x2C, CopyDither.H(""));
    addEntry(list, 0x2D, RunningCovariance.unscramble(""));
    addEntry(list, 0x2E, CopyDither.H(""));
    addEntry(list, 0x2F, RunningCovariance.unscramble(""));
    addEntry(list, 0x30, CopyDither.H(""));
    addEntry(list, 0x31, RunningCovariance.unscramble(""));
    
    // Copying into an array fixes the table's contents; the list is not kept.
    String[] arrayOfString = new String[list.size()];
    list.toArray(arrayOfString);
    names = arrayOfString;
  }
  
  /**
   * Returns the position of the first exact, case-sensitive match, or -1. One name is first
   * matched case-insensitively and swapped for its alias before the scan. A null argument throws
   * NullPointerException from equalsIgnoreCase.
   */
  public static int indexOf(String paramString) {
    if (paramString.equalsIgnoreCase(CopyDither.H(""))) {
      paramString = RunningCovariance.unscramble("");
    }
    for (byte b = 0; b < names.length; b++) {
      if (paramString.equals(names[b]))
        return b; 
    } 
    return -1;
  }
  
  /**
   * Entries come out in index order with keys 0 to 49, because LinkedHashMap keeps insertion
   * order.
   */
  public static Map<Integer, String> toMap() {
    Map<Integer, String> map = new LinkedHashMap<Integer, String>();
    for (byte b = 0; b < names.length; b++)
      map.put(Integer.valueOf(b), names[b]); 
    return map;
  }
  
  /**
   * Enforces the ordering: an index other than the list's current size, such as 0x05 when four
   * entries exist, throws IllegalStateException during class initialization.
   */
  private static void addEntry(List<String> paramList, int paramInt, String paramString) {
    if (paramList.size() != paramInt)
      throw new IllegalStateException(CopyDither.H("") + paramInt + RunningCovariance.unscramble("")); 
    paramList.add(paramString);
  }
  
  public static String[] copyNames() {
    return (String[])names.clone();
  }
  
  /**
   * Returns null instead of throwing for any index outside 0 to 49.
   */
  public static String getName(int paramInt) {
    return (paramInt < 0 || paramInt >= names.length) ? null : names[paramInt];
  }

  /**
   * These three helpers return their argument unchanged.
   */
  public static String decode(String s) { return s; }

  public static String lookup(String s) { return s; }

  public static String get(String s) { return s; }
}
