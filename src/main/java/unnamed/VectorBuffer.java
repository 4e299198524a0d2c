/*
 * Double buffer with a size, a backing array, indexed get and set, fill, reset and interpolation.
 */
package unnamed;

public interface VectorBuffer {
   int getSize();
   double[] getArray();
   void setAt(int index, double value);
   void reset();
   void fill(double value);
   double interpolate(double value);
   double getAt(int index);
}
