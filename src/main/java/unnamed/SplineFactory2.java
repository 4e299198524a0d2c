/*
 * Factory producing a Metric spline and a Tile derivative from value arrays.
 */
package unnamed;

public interface SplineFactory2 extends Factory {
   Metric createSpline(double[] values);

   Tile createDerivative(double[] values);
}
