/*
 * Single-argument field format with fixed byte 19 whose join puts a dash before its one argument.
 */
package unnamed;

public final class PrefixDashFormat extends FixedByteField {
  public static final FixedByteField INSTANCE = new PrefixDashFormat();
  public static final byte CODE = 19;

  @Override
  public int getArity() {
    return 1;
  }

  private static final String separator = "-";

  private PrefixDashFormat() {
  }

  @Override
  public byte getFixedByte() {
    return CODE;
  }

  @Override
  public String join(String[] input) {
    // Only input[0] is read: an array holding "5" gives "-5", extra elements are ignored and an
    // empty array throws.
    StringBuffer out = new StringBuffer();
    out.append(separator);
    out.append(input[0]);
    return out.toString();
  }
}
