package unnamed;

/**
 * The flags record.  Stores two 16-bit fields, {@link #firstFlags} and
 * {@link #flags}; two bits of the latter can be read and set separately.
 */
public final class FlagsRecord extends Record {
    private short firstFlags;
    private short flags;

    public final static short TYPE_CODE = 0x1032;
    public final static short VERSION_ZERO = 0x0000;
    public final static short VERSION_ONE  = 0x0001;

    private final static StringDecoder flagMaskOne = CachedIntFactory.getInstance(VERSION_ONE);
    private final static StringDecoder flagMaskTwo = CachedIntFactory.getInstance(2);
    
    /** Creates an empty flags record */
    public FlagsRecord() {}

    /**
     * Constructs a flags record and sets its fields appropriately.
     * 
     * @param in the {@link Reader2} to read the record from
     */
    public FlagsRecord(Reader2 in) {
    				  	
    	firstFlags = in.readShort();
    	flags = in.readShort();
    	
       }

    // Flag setters//

    public void setFlagOne(boolean value){
    	flags = flagMaskOne.withBit(flags, value);
    }

    public void setFlagZero(boolean value){
    	flags = flagMaskTwo.withBit(flags, value);
    }
    
    
    // Flag getters///
    public short getFlags() {
    	return flags;
    }
    
   public short getTypeCode() {
			  return TYPE_CODE;
			}

   public boolean isFlagOneSet(){
	   return flagMaskOne.testBit(flags);
   }
   
   public boolean isFlagZeroSet(){
	   return  flagMaskTwo.testBit(flags);
   }
   
   public Object clone() {
	   FlagsRecord rec = new FlagsRecord();
	   
	   rec.firstFlags = firstFlags;
	   rec.flags      = flags;

       return rec;
    }

    /**
     * Writes both fields.
     *
     * @param output  The target to write to
     */
	public void write(Writer2 output)
    {
        output.writeShort(firstFlags);
        output.writeShort(flags);
    }

    /** Populate the flags
     * @param flags - the flags
     */
    public void setFlags(short flags) {
		this.flags = flags;
	}

    /** Set the first flags 
     * @param firstFlags first set of flags
     */
    public void setFirstFlags(short firstFlags) {
		this.firstFlags = firstFlags;
	}
    
    /** Get the first flags
     * @return firstFlags
     */
    public short getFirstFlags() {
		return firstFlags;
	}

	public int getDataSize()
	{
		return 4;
	}

    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append(jj2000.j2k.util.AuX.H(""));
        buffer.append(Messages.decodeString(""))
            .append(jj2000.j2k.util.AuX.H(""))
            .append(Formatter.formatUnsigned(getFirstFlags()))
            .append(Messages.decodeString(""))
            .append(getFirstFlags())
            .append(jj2000.j2k.util.AuX.H(""));
        buffer.append(System.getProperty(Messages.decodeString("")));
        buffer.append(jj2000.j2k.util.AuX.H(""))
            .append(Messages.decodeString(""))
            .append(Formatter.formatUnsigned(getFlags()))
            .append(jj2000.j2k.util.AuX.H(""))
            .append(getFlags()
                ).append(Messages.decodeString(""));
        buffer.append(System
                .getProperty(jj2000.j2k.util.AuX.H("")));
        buffer.append(Messages.decodeString(""))
            .append(isFlagOneSet()).append('\n');
        buffer.append(jj2000.j2k.util.AuX.H(""))
            .append(isFlagZeroSet()).append('\n');
    	buffer.append(Messages.decodeString(""));
        return buffer.toString();
    }
}
