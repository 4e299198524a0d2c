package unnamed;

/**
 * The decoder that the codec, tile and version records belong to.
 */
public interface DecoderContext {
}
