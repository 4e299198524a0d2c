package unnamed;

/** The field types of TIFF tags (their codecs are the subclasses of {@link AbstractCodec}). */
public interface OpcodeRegistry {
}
