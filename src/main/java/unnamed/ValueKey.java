/*
 * A key made of a non-null PropertyKeys prefix and a non-empty suffix, with equality and hash
 * built from both parts. toString joins each prefix element and the suffix with a fixed separator.
 */
package unnamed;

public class ValueKey
{
    private int cachedHash;
    private PropertyKeys prefix;
    private String suffix;

    @Override
    public String toString()
    {
        StringBuffer sb;
        String result;
        int i;

        // Initial capacity is 40 per prefix part plus one for the suffix, so 3 parts give 160; the
        // buffer still grows when needed.
        sb = new StringBuffer(40 * (prefix.size() + 1));

        for (i = 0; i < prefix.size(); i++)
            sb.append(prefix.get(i)).append(StringDecoderB.decode(""));

        sb.append(suffix);
        result = sb.toString();

        return result;
    }

    public ValueKey(PropertyKeys prefix, String suffix)
    {
        cachedHash = 0;

        if (prefix == null)
            throw new NullPointerException(StringDecoderC.decode(""));

        if (suffix == null)
            throw new NullPointerException(StringDecoderB.decode(""));
        else if (suffix.length() == 0)
            throw new IllegalArgumentException(StringDecoderC.decode(""));

        this.prefix = prefix;
        this.suffix = suffix;
    }

    public int hashCode()
    {
        // 0 marks the hash as not yet computed, so a key whose real hash is 0 recomputes it on
        // every call, with the same result each time.
        if (cachedHash == 0)
        {
            cachedHash = prefix.hashCode()
                ^ suffix.hashCode();
        }

        return cachedHash;
    }

    public boolean equals(Object o)
    {
        boolean result;
        ValueKey other;

        result = false;

        // The classes must match exactly, so a subclass instance never equals a ValueKey.
        if (o == null || o.getClass() != getClass())
            result = false;
        else if (this == o)
            result = true;
        else
        {
            other = (ValueKey)o;
            result = prefix.equals(other.prefix)
                && suffix.equals(other.suffix);
        }

        return result;
    }
}
