package unnamed;

/**
 * Represents a sequence entry.
 */
public final class SequenceRecord extends Attribute
{
	/** The type code */
	public final static short TYPE_CODE = 39;

	/** The length of this attribute */
	private final static int LENGTH = 7;
		
	private int count;
		
	private short flags;
	/** {@inheritDoc} */
	@Override
	public void writeTo(final Writer2 writer)
	{
		writer.writeCode(TYPE_CODE + getFlags());
		
		writer.writeInt(count);
		
		writer.writeShort(flags);
	}

	/** {@inheritDoc} */
	@Override
	public byte getTypeTag()
	{
		return 32;
	}
	
	/** {@inheritDoc} */
	@Override
	public int getSize()
	{
		return LENGTH;
	}

	/** {@inheritDoc} */
	@Override
	public String describe()
	{
		return solvazo.LabelDecoder.decode("");
	}

	/**
	 * Constructs a new sequence record from a file.
	 * @param file the file to read from
	 */
	public SequenceRecord(final ByteInput file)
	{
		count = file.readInt();
		flags = file.readShort();
	}
}
