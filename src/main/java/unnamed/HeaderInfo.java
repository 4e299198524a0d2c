/*
 * Reads a fixed-layout header from a byte array into a magic number, a kind byte and six flag
 * bytes, plus a description looked up from the kind. The constructor takes a big-endian int from
 * the first four bytes as the magic. Only when it equals one of the two accepted values does it
 * read seven consecutive bytes, and their start depends on which value it is. The kind is turned
 * into a description through a properties table that the static initializer loads once and every
 * instance shares. toString joins each field after its own label.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Properties;

import javax.annotation.Nonnull;

public class HeaderInfo {
    private static final String CLASS_NAME = HeaderInfo.class.getName();
    private static final Logger2 logger = Logger2.getLogger(CLASS_NAME);
    /**
     * The two accepted magic values: MAGIC_V1 keeps the field block at byte 6, while MAGIC_V2
     * moves it to byte 11.
     */
    private static final int MAGIC_V1 = 0x30313030;
    private static final int MAGIC_V2 = 0x30313031;
    /**
     * Shared by all instances and filled once at class load; it stays empty if loading throws
     * IOException, so every description is then null.
     */
    private static Properties properties = new Properties();

    static {
        try {
            InputStream input = HeaderInfo.class.getResourceAsStream(StringDecoder.decode(""));

            // A missing resource throws from the static initializer, so class initialization fails
            // with ExceptionInInitializerError instead of going on with no table.
            if (input == null) {
                throw new RuntimeException(LiteralDecoder.decode(""));
            }

            properties.load(input);
            input.close();
        } catch (IOException e) {
            logger.error(e.toString());
            logger.error(CLASS_NAME, StringDecoder.decode(""), e);
        }
    }

    private int magic;
    private byte kind;
    private String description;
    private byte thirdFlag;
    private byte firstFlag;
    private byte fixedFlag;
    private byte secondFlag;
    private byte fourthFlag;
    private byte fifthFlag;

    public String getDescription() {
        return description;
    }

    /**
     * @param temp header bytes.
     */
    public HeaderInfo(@Nonnull byte[] temp) {
        ByteBuffer buffer = ByteBuffer.wrap(temp);

        // ByteBuffer is big-endian by default; this relative read needs at least 4 bytes, and
        // every later read uses an absolute index.
        magic = buffer.getInt();
        int offset = 0x6;

        // Example: a MAGIC_V2 header puts kind at byte 11 and the flags at bytes 12 through 17.
        if (magic == MAGIC_V2) {
            offset = 0xb;
        }

        // On any other magic, every field but magic keeps its default of 0 or null; on a match the
        // array needs offset+7 bytes (13 or 18).
        if ((magic == MAGIC_V1) || (magic == MAGIC_V2)) {
            kind = buffer.get(offset + 0);
            // The key is the signed decimal form of the byte, so 0x85 looks up "-123"; an absent
            // key gives a null description.
            description = properties.getProperty(kind + "");
            // Flag order in the header is first, second, third, fourth, fifth, then fixed at the
            // last position, offset+6.
            firstFlag = buffer.get(offset + 1);
            secondFlag = buffer.get(offset + 2);
            thirdFlag = buffer.get(offset + 3);
            fourthFlag = buffer.get(offset + 4);
            fifthFlag = buffer.get(offset + 5);
            fixedFlag = buffer.get(offset + 6);        }
    }

    @Nonnull
    @Override
    public String toString() {
        StringBuffer temp = new StringBuffer();

        temp.append(LiteralDecoder.decode("") + Integer.toHexString(magic));
        temp.append(StringDecoder.decode("") + kind);
        temp.append(LiteralDecoder.decode("") + description);
        temp.append(StringDecoder.decode("") + firstFlag);
        temp.append(LiteralDecoder.decode("") + secondFlag);
        temp.append(StringDecoder.decode("") + thirdFlag);
        temp.append(LiteralDecoder.decode("") + fourthFlag);
        temp.append(StringDecoder.decode("") + fifthFlag);
        temp.append(LiteralDecoder.decode("") + fixedFlag);

        return temp.toString();
    }
}
