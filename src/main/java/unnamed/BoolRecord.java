/*
 * Record holding one 16-bit flag that is read and written as a single short, reports a data size
 * of 2, and is exposed as a boolean.
 */
package unnamed;

public final class BoolRecord extends Record
{
    public static final short typeCode = 0x00DD;
    private short value;

    public BoolRecord(final Reader2 in)
    {
        value = in.readShort();
    }

    public BoolRecord()
    {
    }

    public boolean isEnabled()
    {
        // Only the exact value 1 counts as enabled, so a short of 2 read from input reports false.
        return value == 1;
    }

    public void setEnabled(final boolean flag)
    {
        if (flag) {
            value = 1;
        } else {
            value = 0;
        }
    }

    @Override
    public Object clone()
    {
        // Copies the raw short rather than the boolean, so values other than 0 and 1 survive
        // cloning.
        BoolRecord record = new BoolRecord();
        record.value = value;
        return record;
    }

    @Override
    public short getTypeCode()
    {
        return typeCode;
    }

    @Override
    public int getDataSize()
    {
        return 2;
    }

    @Override
    public void write(final Writer2 out)
    {
        out.writeShort(value);
    }

    @Override
    public String toString()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(SectionText.decode((Object) ""));
        buffer.append(TitleText.unscramble(""))
            .append(isEnabled()).append("\n");
        buffer.append(SectionText.decode((Object) ""));
        return buffer.toString();
    }
}
