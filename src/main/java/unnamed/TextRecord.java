package unnamed;

/**
 * A text metadata record.
 */
public final class TextRecord extends Record {
  /**
   * The type code for this data record.
   */
  public static final short TYPE_CODE = 28;

  public static final TextRecord[] EMPTY_ARRAY = new TextRecord[0];

  public static final short CODE_ZERO = 0;
  public static final short CODE_TWO = 2;
  private static final Byte DEFAULT_BYTE = (byte) 0;

  private short code;
  private String text;
  private boolean wide;
  private int offset;
  private int size;
  private int count;
  private Byte extra;

  public TextRecord(Reader2 r) {
    offset = r.readUnsignedShort();
    size = r.readShort();
    code = r.readShort();
    count = r.readUnsignedShort();
    int length = r.readShort();
    wide = r.readByte() != 0;
    if (wide) {
      text = StringCodec2.readWide(r, length);
    } else {
      text = StringCodec2.readNarrow(r, length);
    }
    if (r.available() == 1) {
      extra = r.readByte();
    }
  }

  public TextRecord() {
    text = "";
    code = CODE_ZERO;
    extra = DEFAULT_BYTE;
  }

  /**
   * Returns the offset.
   * 
   * @return the offset
   */
  public int getOffset() {
    return offset;
  }

  /**
   * Sets the offset.
   * 
   * @param offset
   *            the offset
   */
  public void setOffset(int offset) {
    this.offset = offset;
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  /**
   * Returns the code.
   * 
   * @return the code
   */
  public short getCode() {
    return code;
  }

  /**
   * Sets the code.
   * 
   * @param code
   *            the code
   */
  public void setCode(short code) {
    this.code = code;
  }

  /**
   * Returns the count.
   * 
   * @return the count
   */
  public int getCount() {
    return count;
  }

  /**
   * Sets the count.
   * 
   * @param length
   *            the count
   */
  public void setCount(int length) {
    this.count = length;
  }

  /**
   * Return the metadata text.
   * 
   * @return the text
   */
  public String getText() {
    return text;
  }

  /**
   * Set the metadata text and whether it needs multi-byte characters.
   * 
   * @param text
   *            The metadata
   */
  public void setText(String text) {
    this.text = text;
    this.wide = StringCodec2.hasMultibyte(text);
  }

  /**
   * Return true if the text is stored with multi-byte characters
   * 
   * @return multi-byte or not
   */
  public boolean isWide() {
    return wide;
  }

  @Override
  public short getTypeCode() {
    return TYPE_CODE;
  }

  @Override
  public Object clone() {
    TextRecord copy = new TextRecord();
    copy.offset = offset;
    copy.size = size;
    copy.code = code;
    copy.count = count;
    copy.text = text;
    return copy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(com.drew.imaging.pcx.NUL.H(""));
    sb.append(Captions.decode((Object) "")).append(offset).append("\n");
    sb.append(com.drew.imaging.pcx.NUL.H("")).append(size).append("\n");
    sb.append(Captions.decode((Object) "")).append(code).append("\n");
    sb.append(com.drew.imaging.pcx.NUL.H("")).append(count).append("\n");
    sb.append(Captions.decode((Object) "")).append(text).append("\n");
    sb.append(com.drew.imaging.pcx.NUL.H(""));
    return sb.toString();
  }

  @Override
  public int getDataSize() {
    return 11 + text.length() * (wide ? 2 : 1) + (extra == null ? 0 : 1);
  }

  @Override
  public void write(Writer2 w) {
    w.writeShort(offset);
    w.writeShort(size);
    w.writeShort(code);
    w.writeShort(count);
    w.writeShort(text.length());
    w.writeByte(wide ? 1 : 0);
    if (wide) {
      StringCodec2.writeWide(text, w);
    } else {
      StringCodec2.writeNarrow(text, w);
    }
    if (extra != null) {
      w.writeByte(extra.intValue());
    }
  }

  /** The row of the note's cell. */
  public int getId() {
    return getOffset();
  }
}
