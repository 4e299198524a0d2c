/*
 * Ties an integer range, handed to BoundedRange2, to a DataValue, and builds a text from that
 * value's tag label and field type name.
 */
package unnamed;

public final class DimensionInfo extends BoundedRange2
{

    private final DataValue owner;

    public String describe(boolean flag)
    {
        // A true flag yields null rather than text.
        if(flag)
        {
            return null;
        } else
        {
            return new StringBuffer().append(AbstractStreamDecoder.xorDecode("")).append(owner.tagInfo.label).append(com.drew.metadata.pcx.NUL.H("")).append(owner.fieldType.typeName).toString();
        }
    }

    public DimensionInfo(DataValue value, int i, int j)
    {
        super(i, j);
        owner = value;
    }
}
