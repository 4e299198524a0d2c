/*
 * Resolves an Element from two int arguments.
 */
package unnamed;

public interface Lookup {

    Element resolve(int hex, int other);

}
