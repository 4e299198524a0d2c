/*
 * Record of exactly 0x14 (20) raw bytes. The stream constructor checks that length and reads the
 * bytes, the no-argument constructor starts zero-filled, clone copies the bytes deeply, and
 * writeTo emits the value 12, the length and the bytes.
 */
package unnamed;

/**
 * Record holding a fixed-length block of raw bytes.
 */
public final class RawDataBlock extends CharsetNames {
  private byte[] data;
  public static final short TYPE_CODE = 0xC;
  private static final int DATA_LENGTH = 0x14;

  /**
   * Reads the block from a stream.
   *
   * @param readFrom the stream to read from
   * @param number   the block length, must be {@link #DATA_LENGTH}
   */
  public RawDataBlock(ByteInput readFrom, int number) {
    // Any other length throws before anything is read, leaving the stream where it was.
    if (number != DATA_LENGTH) {
      throw new CodecException3(RecordText.decode("") + number + RecordMessages.decodeText(""));
    }

    byte[] newData = new byte[number];
    readFrom.readFully(newData);
    data = newData;
  }

  @Override
  public int getLength() {
    return data.length;
  }

  public short getTypeCode() {
    return TYPE_CODE;
  }

  @Override
  public Object clone() {
    RawDataBlock dbl = new RawDataBlock();
    byte[] newData = new byte[data.length];
    // A fresh array keeps the clone's bytes independent of this block.
    System.arraycopy(data, 0, newData, 0, newData.length);
    dbl.data = newData;
    return dbl;
  }

  @Override
  public void writeTo(Writer2 out) {
    // Writes 12, the value of TYPE_CODE, ahead of the length and the data bytes.
    out.writeShort(12);
    out.writeShort(data.length);
    out.write(data);
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(RecordText.decode("")).append("\n");
    sb.append(RecordMessages.decodeText(""))
      .append(getLength())
      .append("\n");
    sb.append(RecordText.decode(""))
      .append(Formatter.format(data))
      .append("\n");
    sb.append(RecordMessages.decodeText(""))
      .append("\n");
    return sb.toString();
  }

  public RawDataBlock() {
    data = new byte[DATA_LENGTH];
  }
}
