/*
 * Holds an opaque byte array as a record identified by the fixed MARKER type code. Its length is
 * the array length, and it is written out as the bytes unchanged.
 */
package unnamed;

public final class RawBlock extends RecordBase
  {
    private byte[] data;

    public static final short MARKER = 0x01AB;

    public RawBlock (final Reader2 reader)
      {
        // Whatever bytes the reader returns become the whole payload.
        this(reader.readBytes());
      }

    public RawBlock ()
      {
        // An empty array rather than null, so computeLength returns zero.
        this(new byte[0]);
      }

    public RawBlock (final byte[] data)
      {
        // The array is kept by reference and getRawData hands back that same array, so a caller's
        // later changes alter this record.
        this.data = data;
      }

    @Override
    public int computeLength()
      {
        return data.length;
      }

    @Override
    public void writeFields (final Writer2 writer)
      {
        writer.write(data);
      }

    @Override
    public short getTypeCode()
      {
        return MARKER;
      }

    @Override
    public Object clone()
      {
        // Copies the array so that the clone and the original never share bytes.
        return new RawBlock(data.clone());
      }

    @Override
    public String toString()
      {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(StringDecoder.decode("")).append(ObjectDecoder.decode((Object) "")).append(StringDecoder.decode(""));
        buffer.append(Integer.toHexString(MARKER).toUpperCase() + ObjectDecoder.decode((Object) ""));
        buffer.append(StringDecoder.decode("")).append(Formatter.format(data)).append("\n");
        buffer.append(ObjectDecoder.decode((Object) "")).append(StringDecoder.decode("")).append(ObjectDecoder.decode((Object) ""));
        return buffer.toString();
      }
  
    /** The bytes kept. */
    public byte[] getRawData()
      {
        return data;
      }
}
