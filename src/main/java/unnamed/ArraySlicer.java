/*
 * Contract for producing one Value from a range of a Value array.
 */
package unnamed;

public interface ArraySlicer {
    Value slice(final Value[] input, final int start, final int length);
}
