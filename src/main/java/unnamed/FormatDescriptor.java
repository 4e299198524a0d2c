/*
 * A fixed Tag that reports code 28, an empty label and the shared static codes array as its RGB
 * values. Every instance returns that same array object.
 */
package unnamed;

public final class FormatDescriptor extends Tag
{

    public static final short version = 28;
    public static final short codes[] = {
        102, 0, 102
    };
    public static final String name = "";

    @Override
    public short[] getRgb()
    {
        return codes;
    }

    @Override
    public String getLabel()
    {
        return name;
    }

    @Override
    public short getCode()
    {
        return 28;
    }

    public FormatDescriptor()
    {
    }

}
