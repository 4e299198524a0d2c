/*
 * Declares an empty interface that adds no methods to its implementors.
 */
package unnamed;

public interface Marker5 {
}
