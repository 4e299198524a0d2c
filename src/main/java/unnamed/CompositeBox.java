/*
 * Binary record made of an 8-byte header followed by raw data bytes and then child records. When
 * read, a box gets either its children, parsed through the reader's factory if isUnbounded is set,
 * or a plain copy of its payload. Writing emits the header, the data, then each child in list
 * order, and reports the record's start and end to the RecordWriter2. The length field written at
 * offset 4 always equals getByteLength minus the 8 header bytes, so sizes stay consistent between
 * the two methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeBox extends BinaryRecord {
  private static final byte[] EMPTY_DATA = new byte[0];
  private byte[] data = EMPTY_DATA;

  private List<BinaryRecord> children = new ArrayList<>();

  @Override
  public int writeToWith(int offset, byte[] bytes, RecordWriter2 writer) {
    writer.beginRecord(offset, getSize(), this);
    ByteCodec.putShort(bytes, offset, getHeaderBits());
    ByteCodec.putShort(bytes, offset + 2, getSize());
    // The length field excludes the header: 4 data bytes plus one child of 12 bytes gives 16 here,
    // and 24 bytes written in total.
    int boxlength = data.length;
    for (BinaryRecord nextBox : children) {
      boxlength += nextBox.getByteLength();
    }
    ByteCodec.putInt(bytes, offset + 4, boxlength);
    System.arraycopy(data, 0, bytes, offset + 8, data.length);
    int runningOffset = 8 + offset + data.length;
    for (BinaryRecord nextBox : children) {
      // Each child writes at the running position and returns its own size, which moves the
      // position on for the next child.
      runningOffset += nextBox.writeToWith(runningOffset, bytes, writer);
    }
    writer.endRecord(runningOffset, getSize(), runningOffset - offset, this);
    return runningOffset - offset;
  }

  public byte[] getData() {
    return data;
  }

  @Override
  public List<BinaryRecord> getChildren() {
    return children;
  }

  /**
   * Adds a child to the Composite Box
   * 
   * @param box
   *            the child to add
   */
  public void addChild(BinaryRecord box) {
    getChildren().add(box);
  }

  public void add(BinaryRecord box) {
    addChild(box);
  }

  @Override
  public void setChildren(List<BinaryRecord> children2) {
    children = children2;
  }

  @Override
  public int readFromAt(byte[] bytes, int offset, RecordReader reader) {
    int datalength = readHeader(bytes, offset);
    // Clamp the data length to the bytes actually available.
    int availableBytes = bytes.length - (offset + 8);
    // Example: a 100-byte array read at offset 10 leaves 82 bytes after the header, so a header
    // claiming 200 is cut to 82.
    if (datalength > availableBytes) {
      datalength = availableBytes;
    }
    int bytesRead = 0;
    if (isUnbounded()) {
      data = new byte[0];
      offset += 8;
      bytesRead += 8;
      // Children are parsed until the clamped length is used up, and each child's returned size is
      // subtracted from it.
      while (datalength > 0) {
        BinaryRecord subbox = reader.createRecord(bytes, offset);
        int byteslength = subbox.readFromAt(bytes, offset, reader);
        bytesRead += byteslength;
        offset += byteslength;
        datalength -= byteslength;
        getChildren().add(subbox);
      }
    } else {

      data = new byte[datalength];
      System.arraycopy(bytes, 8 + offset, data, 0, datalength);
      // The returned count includes the 8 header bytes as well as the copied payload.
      bytesRead = data.length + 8;
    }
    return bytesRead;
  }

  @Override
  public String describe() {
    return com.drew.imaging.pcx.NUL.H("") + Formatter.toHex(getSize());
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    if (getChildren().size() > 0) {
      sb.append(Titles.decode(""));
      for (BinaryRecord box : children) {
        sb.append(box.toString());
        sb.append('\n');
      }
    }
    String str = Formatter.dump(data, 32);
    return new StringBuilder().append(getClass().getName()).append("").append('\n')
        .append(com.drew.imaging.pcx.NUL.H("")).append(isUnbounded()).append('\n')
        .append(Titles.decode("")).append(Formatter.toHex(getHeaderBits())).append('\n')
        .append(com.drew.imaging.pcx.NUL.H("")).append(Formatter.toHex(getSize())).append('\n')
        .append(Titles.decode("")).append(getChildren().size()).append('\n').append(str)
        .append(sb.toString()).toString();
  }

  @Override
  public int getByteLength() {
    // A fresh box with no data and no children reports 8, the header alone.
    int length = 8 + data.length;
    for (BinaryRecord child : children) {
      length += child.getByteLength();
    }
    return length;
  }

  @Override
  public Object clone() {
    return super.clone();
  }

}
