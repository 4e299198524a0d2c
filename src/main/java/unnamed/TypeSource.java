package unnamed;

/**
 * Names the type of header entries and the type of the other entries.
 */
public interface TypeSource<T> {
}
