package unnamed;

/**
 * Passed to a {@link ChunkInputStream} when it is made; the stream doesn't use it.
 */
public class SourceToken {
}
