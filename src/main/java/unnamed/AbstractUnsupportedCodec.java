/*
 * Describes a header type whose length and write operations are unavailable: getLength and write
 * both throw UnsupportedCodecException, and getTypeCode reports the fixed code -1.
 */
package unnamed;

/**
 * Base of a codec whose operations
 * are not supported.
 *
 */
public abstract class AbstractUnsupportedCodec extends Header {

    @Override
    public final int getLength() {
        throw new UnsupportedCodecException(CodecStrings.decode(""));
    }

    @Override
    public final short getTypeCode() {
        return -1;
    }

    @Override
    public int write(int pCurrentType, byte[] pCodecConfig) {
        throw new UnsupportedCodecException(MessageStrings.decode(""));
    }

}
