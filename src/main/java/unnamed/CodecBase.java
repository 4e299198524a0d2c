package unnamed;

/**
 * Common type of the byte and string codecs.
 */
public interface CodecBase {
}
