package unnamed;

/**
 * What a {@link ByteDecoder} may be handed when it is made (the decoders here take none).
 */
public interface DecoderAccess {
}
