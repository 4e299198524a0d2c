/*
 * Holds one int record. writeTo emits a tag byte and then the int, and getSize reports 5.
 */
package unnamed;

/**
 * Record holding a single int value.
 */
public final class IntRecord2 extends Attribute {
  private static final int ID_SIZE = 5;
  private int value;
  public static final byte TYPE_TAG = 42;

  @Override
  public String toString() {
    return getClass().getName();
  }

  @Override
  public byte getTypeTag() {
    return 0;
  }

  public IntRecord2() {
    this.value = 0;
  }

  @Override
  public void writeTo(Writer2 writer) {
    // The tag byte is the character code of '*' (42, the same as TYPE_TAG) plus the flags, so
    // flags of 1 give 43.
    writer.writeByte('*' + getFlags());
    writer.writeInt(this.value);
  }

  @Override
  public int getSize() {
    return ID_SIZE;
  }

  public IntRecord2(ByteInput reader) {
    this.value = reader.readInt();
  }

  @Override
  public String describe() {
    return FormatConstants.get(23);
  }
}
