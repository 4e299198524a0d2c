/*
 * Holds one parsed record, fixed at construction: integer header values, the raw data bytes, a
 * trailer and an array of tag entries. dump builds a multi-line text report through a
 * StringWriter. The report has the data length, one line per header value written by writeInt,
 * each entry's own dump, and then the isValid result. toString wraps dump and falls back to a
 * fixed text if dump throws, and print sends toString to standard output.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class BinaryRecord3 implements Recordable
{
    public final int version;
    public final int offset;
    public final int partCount;
    public final int length;
    public final int size;
    public final int magicB;
    public final int kind;
    public final int magicA;
    public final byte[] trailer;

    public final IccTagEntry[] chunks;

    public final int checksum;
    public final int flags;
    public final byte[] data;

    public final int timestamp;
    public final int headerLength;
    public final int reserved;

    /**
     * Uses print rather than println, so the output ends with the line break of the report's last
     * line.
     */
    public void print(String indent) throws IOException
    {
        System.out.print(toString());
    }

    /**
     * Any exception from dump is turned into a fixed fallback text, including a
     * NullPointerException when data or chunks is null, so failures inside dump do not escape
     * toString.
     */
    public String toString()
    {
        try
        {
            return dump("");
        }
        catch (Exception ex)
        {
            return solvazo.MathUtils.transformText("");
        }
    }

    /**
     * Compares only the two magic fields, each against its own fixed constant; no other field
     * affects the result.
     */
    public boolean isValid()
    {
        boolean valid = magicA == 0x49454320 && magicB == 0x73524742;

        return valid;
    }

    public String dump(String indent) throws DataException, IOException
    {
        StringWriter writer = new StringWriter();
        PrintWriter out = new PrintWriter(writer);

        // The first line gives the number of data bytes, so data must not be null.
        out.println(new StringBuffer().append(indent).append("").append(FileNameSequence.decode("")).append(data.length).toString());

        // Each header value goes through writeInt with a label that starts with the caller's
        // indent.
        writeInt(out, new StringBuffer().append(indent).append("").append(solvazo.MathUtils.transformText("")).toString(), checksum);
        writeInt(out, new StringBuffer().append(indent).append("").append(FileNameSequence.decode("")).toString(), headerLength);
        writeInt(out, new StringBuffer().append(indent).append("").append(solvazo.MathUtils.transformText("")).toString(), checksum);
        writeInt(out, new StringBuffer().append(indent).append("").append(FileNameSequence.decode("")).toString(), flags);
        writeInt(out, new StringBuffer().append(indent).append("").append(solvazo.MathUtils.transformText("")).toString(), size);
        writeInt(out, new StringBuffer().append(indent).append("").append(FileNameSequence.decode("")).toString(), length);
        writeInt(out, new StringBuffer().append(indent).append("").append(solvazo.MathUtils.transformText("")).toString(), offset);
        writeInt(out, new StringBuffer().append(indent).append("").append(FileNameSequence.decode("")).toString(), length);
        writeInt(out, new StringBuffer().append(indent).append("").append(solvazo.MathUtils.transformText("")).toString(), magicA);
        writeInt(out, new StringBuffer().append(indent).append("").append(FileNameSequence.decode("")).toString(), magicB);
        writeInt(out, new StringBuffer().append(indent).append("").append(solvazo.MathUtils.transformText("")).toString(), timestamp);
        writeInt(out, new StringBuffer().append(indent).append("").append(FileNameSequence.decode("")).toString(), reserved);

        // Entries are dumped in array order with a prefix of a tab and the index, not the caller's
        // indent; the third entry, for example, gets a tab followed by 2.
        for (int i = 0; i < chunks.length; ++i)
        {
            IccTagEntry entry = chunks[i];
            entry.dump(out, new StringBuffer().append("\t").append(i).append("").toString());
        }

        out.println(new StringBuffer().append(indent).append("").append(solvazo.MathUtils.transformText("")).append(isValid()).toString());

        // Flushing pushes anything the PrintWriter still holds into the StringWriter before its
        // buffer is read.
        out.flush();
        return writer.getBuffer().toString();
    }

    /**
     * The byte arrays and the entry array are stored as given, not copied, so later changes by the
     * caller show through the public fields.
     */
    public BinaryRecord3(byte[] data, int version, int headerLength, int partCount,
                        int checksum, int flags, int size, int length, int offset, int kind,
                        int magicA, int magicB, int timestamp, int reserved,
                        byte[] trailer, IccTagEntry[] chunks)
    {
        this.data = data;
        this.version = version;
        this.headerLength = headerLength;
        this.partCount = partCount;
        this.checksum = checksum;
        this.flags = flags;
        this.size = size;
        this.length = length;
        this.offset = offset;
        this.kind = kind;
        this.magicA = magicA;
        this.magicB = magicB;
        this.timestamp = timestamp;
        this.reserved = reserved;
        this.trailer = trailer;
        this.chunks = chunks;
    }

    /**
     * Splits the value into its four bytes, most significant first, and appends each as a char
     * from 0 to 255. The 0xFF mask drops the sign bits that >> copies in, so 0x01020304 yields
     * chars 1, 2, 3, 4 and -1 yields four chars of 255.
     */
    private void writeInt(PrintWriter out, String prefix, int value)
    {
        out.println(new StringBuffer().append(prefix).append(FileNameSequence.decode("")).append((char)((0xFF & (value >> 24)))).append((char)(0xFF & (value >> 16))).append((char)(0xFF & (value >> 8))).append((char)(0xFF & (value >> 0))).append("").toString());
    }
}
