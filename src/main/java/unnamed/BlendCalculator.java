/*
 * Delegates all inputs unchanged to Annuity.presentValue and returns its result.
 */
package unnamed;

public final class BlendCalculator extends AnnuityOperation {
 @Override
 public double getResult(double rate,double periods,
   double payment,double futureValue,boolean type)
 {
  return Annuity.presentValue(rate,periods,payment,futureValue,type);
 }
}
