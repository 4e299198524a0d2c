/*
 * Divides two doubles with plain IEEE division, so a zero denominator yields infinity or NaN.
 */
package unnamed;

public class Divider implements BinaryDoubleOperation {
   @Override
   public double divide(double numerator, double denominator) {
      return numerator / denominator;
   }
}
