/*
 * Transforms a double array and may reject the input with IllegalArgumentException.
 */
package unnamed;

public interface VectorTransform {
   double[] transform(double[] input) throws IllegalArgumentException;
}
