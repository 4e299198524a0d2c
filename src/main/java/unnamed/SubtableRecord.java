/*
 * Record with a short width and height, a byte depth and mode, then a short count of IntPairRecord
 * entries, read and written in that same order; the data size follows from that layout.
 */
package unnamed;

public final class SubtableRecord extends Record
{
    public static final short signature = 0x0850;
    private short width;
    private short height;
    private byte  depth;
    private byte  mode;
    private IntPairRecord[] entries;
    
    public SubtableRecord(final Reader2 in)
    {
        width  = in.readShort();
        height = in.readShort();
        depth = in.readByte();
        mode  = in.readByte();
        // The count is a signed short, so a stored value above 32767 reads as negative and the
        // array allocation throws.
        int nrefs = in.readShort();
        entries   = new IntPairRecord[nrefs];
        for (int i = 0; i < nrefs; i++) {
            entries[i] = new IntPairRecord(in);
        }
    }

    @Override
    public short getTypeCode()
    {
        return signature;
    }

    @Override
    public void write(final Writer2 out)
    {
        out.writeShort(width);
        out.writeShort(height);
        out.writeByte(depth);
        out.writeByte(mode);
        int nrefs = entries.length;
        // The count written comes from the array length, so it always matches the entries that
        // follow.
        out.writeShort(nrefs);
        for (int i = 0; i < nrefs; i++) {
            entries[i].writeTo(out);
        }
    }

    @Override
    public int getDataSize()
    {
        // The fixed part is 2+2+1+1+2 = 8 bytes, plus 4 per entry, so 3 entries give 20.
        return 8 + entries.length * 4;
    }

    @Override
    public String toString()
    {
        final StringBuffer buffer = new StringBuffer();
        final String ls = LabelText.decode("");
        buffer.append(ls);
        buffer.append(FieldText.decode((Object) ""))
            .append(Formatter.format(width)).append('\n');
        buffer.append(LabelText.decode(""))
            .append(Formatter.format(height)).append('\n');
        buffer.append(FieldText.decode((Object) "")).append(Formatter.formatByte(depth)).append('\n');
        buffer.append(LabelText.decode(""))
            .append(Formatter.formatByte(depth)).append('\n');
        buffer.append(FieldText.decode((Object) ""))
            .append(Formatter.format(entries.length)).append('\n');
        buffer.append(LabelText.decode(""));
        return buffer.toString();
    }
}
