package unnamed;

public final class PrefixDashFormat extends OperatorFormat {
  public static final OperatorFormat INSTANCE = new PrefixDashFormat();
  public static final byte CODE = 19;

  @Override
  public int getCount() {
    return 1;
  }

  private static final String separator = "-";

  private PrefixDashFormat() {
  }

  @Override
  public byte getCode() {
    return CODE;
  }

  @Override
  public String format(String[] input) {
    StringBuffer out = new StringBuffer();
    out.append(separator);
    out.append(input[0]);
    return out.toString();
  }
}
