package unnamed;

public final class FormatDescriptor extends Tag
{

    public static final short version = 28;
    public static final short codes[] = {
        102, 0, 102
    };
    public static final String name = "";

    @Override
    public short[] getCodes()
    {
        return codes;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public short getVersion()
    {
        return 28;
    }

    public FormatDescriptor()
    {
    }

}
