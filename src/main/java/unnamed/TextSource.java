/*
 * Abstract source of five ParametricModel slots, with a factory returning DefaultTextSource and a
 * static helper that XORs a string's chars against two alternating keys.
 */
package unnamed;

public abstract class TextSource {

  public abstract ParametricModel getFallback();

  public abstract ParametricModel getPrimary();

  public abstract ParametricModel getQuaternary();

  public abstract ParametricModel getSecondary();

  public abstract ParametricModel getTertiary();

  /**
   * Decodes a string by XOR-ing its chars, from the last one backwards,
   * alternately with two keys.
   */
  public static String swapXorChars(final Object dat) {
    // A non-String argument throws ClassCastException here.
    final String s = (String) dat;
    final int length = s.length();
    final char[] swapped = new char[length];
    final int swapper1  = (3 ^ 5) << 4 ^ (2 ^ 5) ;

    final int swapper2  = (3 ^ 5) << 4 ^ (3 ^ 5) << 1 ;

    // From the last char downward, chars alternate swapper1 then swapper2; the break ends
    // odd-length strings after index 0.
    for (int i=length-1; i>=0; ) {
      swapped[i] = (char) (s.charAt(i--) ^ swapper1);
      if (i<0) {
        break;
      }
      swapped[i] = (char) (s.charAt(i--) ^ swapper2);
    }
    return new String(swapped);
  }
  public static TextSource createDefault() {
    return new DefaultTextSource();
  }
}
