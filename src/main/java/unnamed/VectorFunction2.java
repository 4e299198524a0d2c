/*
 * Maps one double array to another.
 */
package unnamed;

public interface VectorFunction2 {
   double[] apply(double[] input);
}
