package unnamed;

/**
 * Maps a bounded variable to the whole real line (inverse) and back (forward).
 */
public interface Mapping extends Mapper2 {
}
