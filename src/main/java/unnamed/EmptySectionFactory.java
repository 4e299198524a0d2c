package unnamed;

public final class EmptySectionFactory extends RecordBase {
  public static final short TYPE_CODE = 0xE2;
  public static final EmptySectionFactory INSTANCE = new EmptySectionFactory();

  @Override
  public void writeFields(Writer2 out) {
  }

  @Override
  public short getTypeCode() {
    return TYPE_CODE;
  }

  @Override
  public int computeLength() {
    return 0;
  }
  /**
   * Reads a section from the given data.
   * 
   * @param data the data to read from
   * @return the shared empty section or a data section
   */
  public static Record readFrom(Reader2 data) {
    switch(data.remaining()) {
    case 0:
      return INSTANCE;
    case 2:
      return new IntRecord(data);
    default:
      throw new CodecException3(MessageText.decode("") + data.remaining());
    }
  }

  @Override
  public String toString() {
    return SectionText.decode("");
  }

  private EmptySectionFactory() {
  }
}
