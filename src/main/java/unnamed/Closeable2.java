/*
 * Marker interface that extends Matrix and declares no members of its own.
 */
package unnamed;

public interface Closeable2 extends Matrix {

}
