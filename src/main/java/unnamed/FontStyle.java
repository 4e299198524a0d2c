package unnamed;

public final class FontStyle extends Tag
{
    /** the default size code */
    public static final short DEFAULT_SIZE_CODE = 0x27;
    /** the default blue color */
    public static final short[] DEFAULT_COLOR
        = new short[] {0, 0, 255};
    
    /** the default name */
    public static final String DEFAULT_NAME = "";
    
    /** the default code */
    public static final short DEFAULT_FONT_CODE = 0xC;

    @Override
    public short[] getRgb()
    {
        return DEFAULT_COLOR;
    }

    @Override
    public short getCode()
    {
        return DEFAULT_FONT_CODE;
    }

    @Override
    public String getLabel()
    {
        return "";
    }
}
