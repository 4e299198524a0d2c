package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A record holding a raw byte payload after an 8-byte header.
 */
public class RawPayloadRecord
		extends BinaryRecord
{
	public final static short TYPE_CODE = (short) -4079;
	public final static String DEFAULT_TEXT = "";

	private byte[] payload;

	public RawPayloadRecord()
	{
	} // end constructor

	public byte[] getPayload()
	{
		return payload;
	}

	@Override
	public String describe()
	{
		return NullText2.decode((java.lang.Object) "");
	} // end describe()

	/**
	 * Serializes this record to an array of bytes.
	 *
	 * @param offset The index within <code>data</code> where the data
	 *               should begin to be written to.
	 * @param data   The byte array to serialize to.
	 * @return The number of bytes actually written.
	 */
	@Override
	public int writeToWith(int offset, byte[] data, RecordWriter2 writer)
	{
		writer.markStart(offset, getSize(), this);
		if (payload == null)
		{
			payload = new byte[0];
		}
		ByteCodec.writeShort(data, offset, getHeaderBits());
		ByteCodec.writeShort(data, offset + 2, getSize());
		ByteCodec.writeInt(data, offset + 4, payload.length);
		System.arraycopy(payload, 0, data, offset + 8, payload.length);
		int recordSize = 8 + payload.length;
		writer.markEnd(offset + recordSize, getSize(), recordSize, this);
		return recordSize;
	}

	public void setPayload(byte[] payload)
	{
		this.payload = payload;
	}

	/**
	 * Reads the header and then the payload that follows it.
	 *
	 * @param data          The byte array containing the record.
	 * @param pos           The starting position in the byte array for this record.
	 * @param recordFactory Not used.
	 * @return The number of bytes read.
	 */
	@Override
	public int readFromAt(byte[] data, int pos, RecordReader recordFactory)
	{
		int bytesRead = readHeader(data, pos);
		pos += 8;
		payload = new byte[bytesRead];
		System.arraycopy(data, pos, payload, 0, payload.length);
		return 8 + payload.length;
	}

	@Override
	public String toString()
	{
		String nl = System.getProperty(LineSeparator.decode(""));
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		String dumpString;
		try
		{
			Formatter.hexDump(payload, 0L, buffer, 0);
			dumpString = buffer.toString();
		} catch (Exception e)
		{
			dumpString = NullText2.decode((java.lang.Object) "");
		}

		return this.getClass().getName() + "" + nl +
				LineSeparator.decode("")
				+ Formatter.toHex((short) TYPE_CODE) + nl +
				NullText2.decode((java.lang.Object) "")
				+ Formatter.toHex(this.
				getHeaderBits()) + nl +
				LineSeparator.decode("") + nl +
				dumpString;
	}

	@Override
	public int getByteLength()
	{
		return 8 + (payload == null ? 0 : payload.length);
	}

	@Override
	public short getSize()
	{
		return TYPE_CODE;
	}
} // end class RawPayloadRecord
