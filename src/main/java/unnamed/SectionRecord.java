/*
 * Record with a fixed id that holds a type byte, a flags byte, two shorts and a list of entries.
 * It reads these from a stream, writes them back in the same order, and can clone itself. One bit
 * of the bits field, chosen by a shared mask, is read and set as a boolean. The entry list must
 * first be set by the stream constructor, setEntries or clone, because clone, getEntries,
 * getDataSize, write and toString all dereference it.
 */
package unnamed;

public final class SectionRecord
    extends Record
{
    /**
     * Record id returned by {@link #getTypeCode()}.
     */
    public final static short MAGIC = 0x1051;

    public final static byte TYPE_TWO = 2;
    public final static byte TYPE_THREE = 3;
    public final static byte TYPE_ONE = 1;
    public final static byte TYPE_FOUR = 4;

    public final static byte KIND_ZERO = 0;

    public final static byte LEVEL_TWO = 2;

    public final static byte LEVEL_ONE = 1;

    public final static byte MODE_ZERO = 0;

    private byte type;
    private byte flags;
    private short bits;
    private short length;
    private ItemArrays entryList;

    private static final StringDecoder bitMask = CachedIntFactory.getInstance(1);
    /**
     * Constructs an empty record.
     */
    public SectionRecord()
    {

    }

    /**
     * Returns a copy of this record with a copy of its entries.
     */
    @Override
    public Object clone( )
                   
    {
        SectionRecord record = new SectionRecord();

        record.type = this.type;
        record.flags = this.flags;
        record.bits = this.bits;
        record.length = this.length;
        record.entryList = this.entryList.copy();
        return record;
    }

    /**
     * Constructs a record and populates it with the information
     * from an input stream.
     * @param in the stream to read from
     */
    public SectionRecord( Reader2 in )
    {
        // Reads in a fixed order: type byte, flags byte, bits short, length short, then an entry
        // count and that many entries; write must keep this order so a written record reads back
        // the same.
        this.type = in.readByte();
        this.flags = in.readByte();
        this.bits = in.readShort();
        this.length = in.readShort();
        // The count is read as unsigned, so values up to 65535 are kept.
        int size = in.readUShort();
        this.entryList = ItemArrays.read( size , in );
    }

    public void setType( byte b )
    {
        this.type = b;
    }

    public void setFlags( byte b )
    {
        this.flags = b;
    }

    public byte getType()
    {
        return this.type;
    }

    public byte getFlags()
    {
        return this.flags;
    }

    public boolean isBitSet( )
    {
    	// The short is sign-extended when widened to int before the mask test.
    	return bitMask.isSet( (int) bits );
    }
	
	public void setFlag( boolean flag )
	{
		this.bits = bitMask.setShortBoolean(this.bits, flag);
	}

    public short getBits()
    {
        return this.bits;
    }

    public void setBits( short s )
    {
        this.bits = s;
    }

    /**
     * Returns the length field, the same one set by setLength and written after bits.
     */
    public short getFormatIndex()
    {
        return this.length;
    }

    public void setLength( short s )
    {
        this.length = s;
    }

    /**
     * Replaces the entries of this record.
     * @param runs the entries to set
     * @see #getEntries()
     */
    public void setEntries( Effect[] runs )
    {
        this.entryList = ItemArrays.create( runs );
    }

    /**
     * Returns the entries of this record.
     * @return The entries
     * @see #setEntries(Effect[])
     */
    public Effect[] getEntries()
    {
        return this.entryList.getEntries();
    }

    @Override
    public int getDataSize()
    {
        // Six bytes cover the fixed fields (1 + 1 + 2 + 2), and the rest is the entry list's own
        // size.
        int result = 6 + this.entryList.getSize();
        return result;
    }

    @Override
    public short getTypeCode()
    {
        return MAGIC;
    }

    @Override
    public void write( Writer2 out )
    {

        // The field order must match the stream constructor for a record to survive a write and
        // read.
        out.writeByte( this.type );
        out.writeByte( this.flags );
        out.writeShort( this.bits );
        out.writeShort( this.length );
        this.entryList.write( out );
    }

 	@Override
 	public String toString( )
 	{
 		// Builds labelled lines with bytes and shorts formatted by Formatter, then lists the
 		// entries.
 		StringBuffer buffer = new StringBuffer();
		buffer.append( AbstractByteBuffer.decode(""));
		buffer.append( ImageHeaderReader.decode(""))
			  .append( Formatter.formatByte( this.getType() ) )
			  .append( '\n');
		buffer.append( AbstractByteBuffer.decode( "" ))
			  .append( Formatter.formatByte( this.getFlags() ) )
			  .append( '\n' );
		buffer.append( ImageHeaderReader.decode( "" ))
			  .append( Formatter.formatShort ( this.getBits() ) )
			  .append( '\n' );
		buffer.append( AbstractByteBuffer.decode( "" ))
			  .append( isBitSet() )
			  .append( '\n' );
		buffer.append( ImageHeaderReader.decode( "" ))
			  .append( Formatter.formatShort( this.getLength() ))
			  .append('\n');
		buffer.append( AbstractByteBuffer.decode( "" ))
			  .append( '\n' );

		// Each entry is printed followed by its marker, one entry per line.
		Effect[] entries = this.entryList.getEntries();
        for ( int i = 0; i < entries.length; i++ )
        {
			Effect entry = entries[i];
			buffer.append(entry.toString())
				  .append(entry.getMarker())
				  .append('\n');
		}

		buffer.append( ImageHeaderReader.decode( "" ));
 		return buffer.toString();
 	}

}
