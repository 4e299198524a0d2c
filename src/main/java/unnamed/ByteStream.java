package unnamed;

/** A stream of the bytes of a text source. */
public interface ByteStream {
}
