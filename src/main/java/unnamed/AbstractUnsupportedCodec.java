package unnamed;

/**
 * Base of a codec whose operations
 * are not supported.
 *
 */
public abstract class AbstractUnsupportedCodec extends Header {

    @Override
    public final int getUnsupportedLength() {
        throw new UnsupportedCodecException(CodecStrings.decode(""));
    }

    @Override
    public final short getDefaultType() {
        return -1;
    }

    @Override
    public int read(int pCurrentType, byte[] pCodecConfig) {
        throw new UnsupportedCodecException(MessageStrings.decode(""));
    }

}
