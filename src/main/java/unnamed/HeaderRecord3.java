/*
 * Parses three integer fields from the block's data bytes into final fields, reading the width
 * code, the height code and then the flags.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class HeaderRecord3 extends FieldBlock {
    public final int flags;
    public final int widthCode;
    public final int heightCode;

    public HeaderRecord3(int offset, int tag, int length, byte[] data) throws DataException, IOException {
        super(offset, tag, length, data);
        // All three reads share this stream, which starts at the first byte of data, so reordering
        // the lines changes which bytes each field gets.
        ByteArrayInputStream stream = new ByteArrayInputStream(data);
        widthCode = readField(LogMessages2.decode(""), stream, XorTextDecoder.decode(""));
        heightCode = readField(LogMessages2.decode(""), stream, XorTextDecoder.decode(""));
        flags = readValue(LogMessages2.decode(""), stream, XorTextDecoder.decode(""));
    }
}
