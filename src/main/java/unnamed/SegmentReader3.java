/*
 * Prints the text of a segment after running a ByteReader2 over its bytes. write reads two entries
 * from an in-memory stream of the bytes. It then decodes everything after the first 8 bytes with
 * the platform default charset and prints it after the label.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class SegmentReader3 extends ResourceWriter {

    /**
     * Reads two entries from the segment, then prints the label and the text that follows the first 8 bytes.
     */
    public void write(final String segmentLabel, final byte[] segmentBytes)
        throws DataException, IOException {
        final ByteReader2 reader = new ByteReader2(
                new ByteArrayInputStream(segmentBytes), 77);
        reader.readEntry(ResourceStringsB.decode(""),
                com.drew.lang.nul.H(""));
        reader.readEntry(ResourceStringsB.decode(""),
                com.drew.lang.nul.H(""));
        final int textStart = 8;
        // With fewer than 8 bytes the length is negative and the String constructor throws
        // IndexOutOfBoundsException. Exactly 8 bytes gives an empty string.
        final String s = new String(segmentBytes, textStart, segmentBytes.length - textStart);
        System.out.println(new StringBuffer().append(segmentLabel)
                .append(ResourceStringsB.decode("")).append(s)
                .append("").toString());
    }

    public SegmentReader3(final String marker, final int code) {
        super(marker, code);
    }

}
