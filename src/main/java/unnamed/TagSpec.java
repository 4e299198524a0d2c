/*
 * A tag with the fixed code 59 and the fixed triple 51, 51, 0, held as shared static constants set
 * in the static initializer.
 */
package unnamed;

public class TagSpec extends Tag
{
    public final static short[] tagBytes;
    public final static String label;
    public final static short tagCode;

    /**
     * Returns the shared static array itself, so writing into it changes the value every TagSpec
     * returns.
     */
    public short[] getRgb()
    {
        return tagBytes;
    }

    static
    {
        tagCode = 59;
        label = "";
        tagBytes = new short[] { 51, 51, 0 };
    }

    public short getCode()
    {
        return tagCode;
    }

    public String getLabel()
    {
        return label;
    }
}
