package unnamed;

/**
 * The owner of a {@link ChunkData}.
 */
public interface ChunkOwner {
}
