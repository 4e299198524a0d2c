package unnamed;

public final class EmptySectionFactory extends Section {
  public static final short TYPE_CODE = 0xE2;
  public static final EmptySectionFactory INSTANCE = new EmptySectionFactory();

  @Override
  public void writeTo(Writer2 out) {
  }

  @Override
  public short getCode() {
    return TYPE_CODE;
  }

  @Override
  public int getSize() {
    return 0;
  }
  /**
   * Reads a section from the given data.
   * 
   * @param data the data to read from
   * @return the shared empty section or a data section
   */
  public static SectionValue readFrom(Reader2 data) {
    switch(data.readByte()) {
    case 0:
      return INSTANCE;
    case 2:
      return new DataSection(data);
    default:
      throw new RecordFormatException(MessageText.decode("") + data.readByte());
    }
  }

  @Override
  public String toString() {
    return SectionText.decode("");
  }

  private EmptySectionFactory() {
  }
}
