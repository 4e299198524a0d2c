/*
 * An entry whose size, kind and flags are copied from a registered template chosen by code.
 * fromRecord reads a code from input and passes it to fromCode, which looks up the template in
 * EntryRegistry and throws a RuntimeException naming the code when none is registered. writeTo
 * writes one byte, CODE plus the flag bits, then the value as a short.
 */
package unnamed;

public final class PoolEntry extends PoolEntryBase
{
    public final static byte CODE;
    public final static int KIND;

    public static PoolEntry fromRecord(ByteInput data)
    {
        return fromCode(data.readCode());
    }

    static
    {
        KIND = 3;
        CODE = 33;
    }

    private PoolEntry(int code, ColorProfile2 template)
    {
        super(code,
            template.getSize(),
            template.getKind(),
            template.getFlags());
    }

    public static PoolEntry fromCode(int value)
    {
        PoolEntry result;
        ColorProfile2 template;

        template = EntryRegistry.entryAt(value);

        if (template == null)
        {
            throw new RuntimeException(MessageStrings5.text("")
                + value + com.drew.metadata.bmp.NUL.H(""));
        }

        result = new PoolEntry(value, template);

        return result;
    }

    /**
     * Always returns KIND, which is 3, whatever kind the template supplied to the constructor.
     */
    public int getType()
    {
        return KIND;
    }

    public void writeTo(Writer2 w)
    {
        w.writeByte(CODE + getFlagBits());
        w.writeShort(getValue());
    }
}
