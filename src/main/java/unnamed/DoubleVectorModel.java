/*
 * Externalizable model exposing value, gradient and derivative vectors, a mean, a validity check
 * and adjustable bounds; the vector getters and copy may throw WriteException.
 */
package unnamed;

import java.io.Externalizable;

public interface DoubleVectorModel extends Externalizable {
   double getMean();

   double[] getGradient() throws WriteException;

   double getUpperBound();

   void setLowerBound(double value);

   double[] getValuesAt(int index) throws WriteException;

   boolean isValid();

   double getLowerBound();

   double[] getDerivative(int index) throws WriteException;

   DoubleVectorModel copy() throws WriteException;

   double[] getValues() throws WriteException;
}
