/*
 * A record holding a header, a 16-bit flags field, a format byte, an unsigned 32-bit serial and a
 * trailing payload. write emits them in the same order they are read. The reading constructor
 * takes every remaining byte as the payload. The empty constructor sets the header's major version
 * to the type code and starts with an empty payload.
 */
package unnamed;

public final class SpecialRecord extends Record
{
	public static final short TYPE_CODE = (short) 0x0867;

	private Header4 header;
	private int flags;
	private byte format;
	private long serial;
	private byte[] payload;

	public static final int FIELD_2 = 2;
	public static final int FIELD_3 = 3;
	public static final int FIELD_4 = 4;
	public static final int FIELD_5 = 5;
	
	///////////////////////////////////////////////////////////////////////////
	
	public SpecialRecord(Reader2 src)
	{
		this.header  = new Header4(src);
		this.flags   = src.readShort();
		this.format  = src.readByte();
		// Read as unsigned into a long; write casts it back to int, which keeps the same low 32
		// bits.
		this.serial  = src.readUInt();
		this.payload = src.readRemainder();
	}
	
	public SpecialRecord()
	{
		this.header = new Header4();
		this.header.setMajorVersion(TYPE_CODE);
		this.payload = new byte[0];
	}
	
	///////////////////////////////////////////////////////////////////////////

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		// The text comes from two fixed helper strings only, so no field values appear in it.
		buffer.append(com.drew.imaging.gif.NUL.H(""));
		buffer.append(com.drew.lang.con.H(""));

		return buffer.toString();
	}

	///////////////////////////////////////////////////////////////////////////

	@Override
	public short getTypeCode()
	{
		return SpecialRecord.TYPE_CODE;
	}
	
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void write(Writer2 out)
	{
		this.header.write(out);
		out.writeShort(this.flags);
		out.writeByte(this.format);
		out.writeInt((int) this.serial);
		out.write(this.payload);
	}
	
	@Override
	public int getDataSize()
	{
		// Fixed length (19 bytes) plus the length of the payload.
		return 19 + this.payload.length;
	}
	
	@Override
	public Object clone()
	{
		return this.readSingle();
	}
}
