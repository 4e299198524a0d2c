/*
 * Singleton FixedByteField of arity two that joins two strings with a looked-up separator between
 * them, and reports DEFAULT_CODE as its fixed byte.
 */
package unnamed;

public final class InfixJoiner extends FixedByteField {

  public static final byte DEFAULT_CODE = (byte) 10;

  public static final FixedByteField INSTANCE
      = new InfixJoiner();


  /* (non-Javadoc)
   * @see unnamed.FixedByteField#getFixedByte()
   */
  @Override
  public byte getFixedByte() {
    return DEFAULT_CODE;
  }


  /* (non-Javadoc)
   * @see unnamed.FixedByteField#join(String[])
   */
  @Override
  public String join(final String[] input) {
    final StringBuffer buf = new StringBuffer();
    // Reads only input[0] and input[1]; a shorter array throws ArrayIndexOutOfBoundsException and
    // extra entries are ignored.
    buf.append(input[0]);
    buf.append(StringLookup.get(""));
    buf.append(input[1]);
    return buf.toString();
  }


  /* (non-Javadoc)
   * @see unnamed.FixedByteField#getArity()
   */
  @Override
  public int getArity() {
    return 2;
  }


  private InfixJoiner() {
    super();
  }
}
