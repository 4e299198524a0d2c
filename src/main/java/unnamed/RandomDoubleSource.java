/*
 * Resettable source of doubles that can be copied, reports its seed, and yields single values or
 * fills whole arrays or slices of them.
 */
package unnamed;

public interface RandomDoubleSource extends Resettable {
   void accept(double value);

   void reset();

   RandomDoubleSource copy();

   void fill(double[] values, int offset, int length);

   long getSeed();

   double nextDouble();

   void fill(double[] values);
}
