package unnamed;

public class Charsets {

    /**
     * Eight-bit UCS Transformation Format
     */
    public static final String UTF_8 = "UTF-8";

    /**
     * Seven-bit ASCII
     */
    public static final String US_ASCII = "US-ASCII";

    /**
     * ISO Latin Alphabet No. 1
     */
    public static final String ISO_8859_1 = "ISO-8859-1";

    /**
     * Sixteen-bit UCS Transformation Format, whose byte order is indicated by an optional initial byte-order mark
     */
    public static final String UTF_16 = "UTF-16";

    /**
     * Sixteen-bit UCS Transformation Format, big-endian byte order
     */
    public static final String UTF_16BE = "UTF-16BE";

    /**
     * Sixteen-bit UCS Transformation Format, little-endian byte order
     */
    public static final String UTF_16LE = "UTF-16LE";
}
