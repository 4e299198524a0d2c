/*
 * Record of type 0x00B1 holding four short coordinates and an optional name. The reading
 * constructor, computeLength and writeFields share one layout: four 16-bit values and a 16-bit
 * string length. When a name exists, an options byte and the name's characters follow. A length of
 * 0xFFFF marks that there is no name, and it is what gets written when name is null.
 */
package unnamed;

public final class HeaderRecord2 extends RecordBase {

	public static final short TYPE_ID = 0x00B1;

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	public HeaderRecord2( Reader2 b ) {
		left = b.readShort();
		top = b.readShort();
		right = b.readShort();
		bottom = b.readShort();
		int field_4_stLen = b.readUShort();
		// The options byte exists only when a name follows, so it is read inside this branch.
		if( field_4_stLen != NO_VALUE ) {
			int field_5_options = b.readUByte();
			// Bit 0 of the options selects two bytes per character rather than one compressed
			// byte.
			if( ( field_5_options & 0x01 ) != 0 ) {
				name = b.readUnicodeString( field_4_stLen );
			} else {
				name = b.readCompressedString( field_4_stLen );
			}
		}
	}

	@Override
	public int computeLength() {
		if( name == null ) {
			// Without a name, only the coordinates and the 0xFFFF length marker are counted.
			return RECORD_SIZE;
		}
		// The size is 10 bytes for the four coordinates and the length, plus one options byte and
		// one or two bytes per character. E.g. a three-character name for which hasMultibyte is
		// false gives 10 + 1 + 3 = 14.
		int stringSize = name.length() * ( StringCodec2.hasMultibyte( name ) ? 2 : 1 );
		return RECORD_SIZE + 1 + stringSize;
	}

	@Override
	public void writeFields( Writer2 out ) {
		out.writeShort( left );
		out.writeShort( top );
		out.writeShort( right );
		out.writeShort( bottom );
		if( name != null ) {
			StringCodec2.writeString( out, name );
		} else {
			out.writeShort( NO_VALUE );
		}
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append( Strings2.decode("") );
		buffer.append( StringDecoder5.decode("") ).append( Formatter.toHex( left ) ).append( '\n' );
		buffer.append( Strings2.decode("") ).append( Formatter.toHex( top ) ).append( '\n' );
		buffer.append( StringDecoder5.decode("") ).append( Formatter.toHex( right ) ).append( '\n' );
		buffer.append( Strings2.decode("") ).append( Formatter.toHex( bottom ) ).append( '\n' );
		buffer.append( StringDecoder5.decode("") ).append( name ).append( '\n' );
		buffer.append( Strings2.decode("") );

		return buffer.toString();
	}

	private static final int RECORD_SIZE = 10;
	private static final int NO_VALUE = 0xFFFF;
	private int left;
	private int top;
	private int right;
	private int bottom;
	private String name;
}
