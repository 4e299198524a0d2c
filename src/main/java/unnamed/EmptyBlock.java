/*
 * A record with no payload, held as one shared instance: it reports type code 0x000a, a data size
 * of zero, and writes nothing.
 */
package unnamed;

public final class EmptyBlock extends Record
{
	public static final short CODE = 0x000a;
	public static final int KIND = 4;

	public static final EmptyBlock INSTANCE = new EmptyBlock();

	private EmptyBlock()
	{
		// no fields to initialize
	}

	/**
	 * Reads nothing, so the reader's position is left unchanged.
	 */
	public EmptyBlock(Reader2 reader)
	{
		// all instances are identical
	}

    @Override
    public short getTypeCode()
	{
		return CODE;
	}

	@Override
	public int getDataSize()
	{
		return 0;
	}

	@Override
    public void write(Writer2 out)
	{
		// no fields to write
	}

    @Override
    public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(FlagNameMessages.decode(""));
		buffer.append(EncodedMessages.decode(""));
		return buffer.toString();
	}

    /**
     * Returns the shared instance rather than a new object, since there is no state to copy.
     */
    @Override
    public Object clone()
	{
		return INSTANCE;
	}
}
