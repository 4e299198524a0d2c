/*
 * Returns the sum of squares x*x + y*y; apply(3, 4) is 25.
 */
package unnamed;

public final class SquaredNormFunction implements Operator {
   public double apply(double x, double y) {
      return x * x + y * y;
   }
}
