package unnamed;

/**
 * Represents a flag record.
 */
public final class FlagRecord extends Record
{
	/** The type code */
	public static final short TYPE_CODE = 99;

	private short value;

	/**
	 * Returns the size of the record in bytes.
	 * @return record size
	 */
	@Override
	public int getDataSize()
	{
		return 2;
	}

	/** {@inheritDoc} */
	@Override
	public Object clone()
	{
		FlagRecord c = new FlagRecord();
		c.value = value;
		return c;
	}
	
	/** {@inheritDoc} */
	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}
        
        /* returns true if the flag is set (value 1) */
        public boolean isFlag()
        {  return value == 1;  
        }

        /* sets flag; true=1 false=0 */
        public void setFlag( final boolean flag )
        {  if ( flag )
            { value = 1;
            }
           else
            { value = 0;
            }
        }
	
	/** Same as {@link #isFlag()}. */
	public boolean isEnabled()
	{
		return isFlag();
	}

	/** Same as {@link #setFlag(boolean)}. */
	public void setEnabled(final boolean flag)
	{
		setFlag(flag);
	}

	/** {@inheritDoc} */
	@Override
	public void write(final Writer2 writer)
	{
		writer.writeShort(value);
	}	
	

	/** 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append(ErrorTexts.decode(""));
		
		sb.append(ObjectTextDecoder.decode((Object) "")).append(isFlag()).append("\n");
			
		sb.append(ErrorTexts.decode(""));
		
		return sb.toString();
	}
	
	/**
	 * Constructs a new {@code FlagRecord} and reads it from the given file.
	 * @param file the file to read from
	 */
	public FlagRecord(final Reader2 file)
	{
		value = file.readShort();
	}

	/**
	 * Constructs a new undefined record.
	 */
	public FlagRecord()
	{
		
	}
}
