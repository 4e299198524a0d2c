/*
 * A record with type code 2154 that holds two unsigned 16-bit version numbers and 8 reserved
 * bytes. The constructor reads them from a Reader2 in that order, and write emits them in the same
 * order.
 */
package unnamed;

public final class VersionHeader extends Record {

  public static final short SIGNATURE = 2154;

  private int versionMajor;

  private int versionMinor;

  private byte[] reserved = new byte[8];

  public VersionHeader( Reader2 reader ) {
    versionMajor = reader.readUShort();
    versionMinor = reader.readUShort();
    reader.readFully( reserved );
  }

  @Override
  public void write( Writer2 writer ) {
    writer.writeShort( versionMajor );
    writer.writeShort( versionMinor );
    writer.write( reserved );
  }

  @Override
  public short getTypeCode() {
    return SIGNATURE;
  }

  @Override
  public int getDataSize() {
    // Two 2-byte version fields plus the 8 reserved bytes give 12.
    return 12;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append( TokenLiterals.H( "" ) );
    buffer.append( RecordLabels.H( "" ) )
      .append( Formatter.shortToHex( versionMajor ) )
      .append( '\n' );
    buffer.append( TokenLiterals.H( "" ) )
      .append( Formatter.shortToHex( versionMinor ) )
      .append( '\n' );
    buffer.append( RecordLabels.H( "" ) )
      .append( Formatter.bytesToHex( reserved ) )
      .append( '\n' );
    buffer.append( TokenLiterals.H( "" )  );
    return buffer.toString();
  }
}
