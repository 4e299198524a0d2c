/*
 * Holds a width and a height that are read as two shorts and written back as two shorts. It
 * reports type code 0x0059 and a data size of 4.
 */
package unnamed;

/**
 * Record holding a width and a height.
 */
public final class SizeRecord extends Record {
  public static final short TYPE_CODE = (short) 0x0059;
  /**
   * Four bytes, which is two shorts of two bytes each.
   */
  static private final short HEADER_LENGTH = 4;
  private int width;
  private int height;
  
  /** {@inheritDoc} */
  @Override  
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append(getClass().getName()).append(MessageDecoder.decode(""));
    buffer.append(TextDecoder.decode("")).append(this.width);
    buffer.append(MessageDecoder.decode("")).append(this.height);
    buffer.append(TextDecoder.decode(""));
    
    return buffer.toString();
  }

  /** {@inheritDoc} */
  @Override
  public short getTypeCode() {
    return TYPE_CODE;
  }

  /** {@inheritDoc} */
  @Override
  public int getDataSize() {
    return HEADER_LENGTH;
  }


  /**
   * The no-argument constructor always throws, so usable instances come only from a Reader2.
   */
  public SizeRecord() {
    throw new RuntimeException(TextDecoder.decode(""));
  }

  /** {@inheritDoc} */
  @Override
  public void write(Writer2 writer) {
    // Casting to short keeps only the low 16 bits of each field.
    writer.writeShort((short) this.width);
    writer.writeShort((short) this.height);
  }

  public int getWidth() {
    return this.width;
  }

  /**
   * Constructs a <code>SizeRecord</code> record and sets its fields
   * appropriately.
   * 
   * @param in the reader to use
   */
  public SizeRecord(Reader2 in) {
    this.width = in.readShort();

    // A negative width is stored as its magnitude, so -120 becomes 120, while -32768 stays
    // negative after the short cast. The height is kept as read.
    if (this.width < 0) {
      this.width = (short) -this.width;
    }
    this.height = in.readShort();
  }

}
