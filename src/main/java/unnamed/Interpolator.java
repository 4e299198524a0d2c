package unnamed;

/**
 * Marks a class that builds a function through given points.
 */
public interface Interpolator {
}
