package unnamed;

/**
 * Marks a shape that a cache keeps.
 */
public interface Shape {
}
