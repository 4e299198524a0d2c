/*
 * String helpers: decodeString XORs characters from the last one backwards, alternating between
 * two constants, and decode returns its argument unchanged.
 */
package unnamed;

public class StringDecoder3 {
    
  /** 
   * Decodes an obfuscated string, working from the last character backwards.
   */
  public static String decodeString(Object value) {
    String encoded = (String)(Object)value;
    char[] decoded = new char[encoded.length()];
    for (int i = encoded.length() - 1; i >= 0; ) {
      decoded[i] = (char)(encoded.charAt(i--) ^ 99);
      if (i < 0)
        break;
      decoded[i] = (char)(encoded.charAt(i--) ^ 16);
    }
    return new String(decoded);
  }

  public static String decode(String s) {
    return s;
  }
}
