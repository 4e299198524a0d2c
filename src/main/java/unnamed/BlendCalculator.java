package unnamed;

public final class BlendCalculator extends AnnuityFunction {
 @Override
 public double evaluate(double rate,double periods,
   double payment,double futureValue,boolean type)
 {
  return Annuity.presentValue(rate,periods,payment,futureValue,type);
 }
}
