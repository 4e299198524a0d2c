/*
 * Sized record with an optional name. isEqualTo compares the names (null-aware), byte length,
 * offset and value, while hashCode uses only the byte length.
 */
package unnamed;

public class TaggedValue extends SizedRecord2
{
    private String name = null;

    public TaggedValue(ChunkEntry entry, String name)
    {
        super(entry);
        this.name = name;
    }

    public TaggedValue(ChunkEntry entry)
    {
        this(entry, null);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public TaggedValue()
    {
        this.name = null;
    }

    public boolean isEqualTo(Object other)
    {
        // The cast is unchecked, so an argument that is not a TaggedValue throws
        // ClassCastException.
        TaggedValue that = (TaggedValue)other;
        String otherName = that.getName();
        String ownName = getName();

        boolean namesMatch = true;
        if (otherName == null)
        {
            // Two null names match; a null name never matches a non-null one.
            namesMatch = ownName == null;
        }
        else
        {
            namesMatch = otherName.equals(ownName);
        }

        return namesMatch && that.getByteLength() == getByteLength() && that.getOffset() == getOffset() && that.getValue().equals(getValue());
    }

    @Override
    public int hashCode()
    {
        // Records that match under isEqualTo share a byte length, and therefore share this hash.
        return (int)getByteLength();
    }
}
