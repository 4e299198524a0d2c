/*
 * A segment with code byte 36. Its four constructors pass a Pair, an index with position and two
 * flags, a text wrapped in a new Pair, or a ByteInput record straight to BaseSegment.
 */
package unnamed;

public final class TypedValue2 extends BaseSegment
{
    public final static byte CODE = 36;

    public TypedValue2(Pair pair)
    {
        super(pair);
    }

    public TypedValue2(
        int refDefIndex,
        int position,
        boolean preferVisible,
        boolean reveal)
    {
        super(refDefIndex, position, preferVisible, reveal);
    }

    public byte getCodeByte()
    {
        return CODE;
    }

    public TypedValue2(String text)
    {
        super(new Pair(text));
    }

    public TypedValue2(ByteInput data)
    {
        super(data);
    }
}
