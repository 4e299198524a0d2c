/*
 * Closed-form time-value-of-money formulas on periodic compounding: payment, future value, present
 * value, number of periods and net present value. The annuity methods take a linear branch when
 * rate is exactly 0, because the general formulas divide by rate or by 1 - (1+rate)^nper, both 0
 * there. The boolean flag moves each payment to the start of its period by scaling the payment
 * term by (1+rate).
 */
package unnamed;

public final class Annuity {
   /**
    * Example at period end: rate 0.1, nper 1, pv 100, fv 0 gives 110*0.1/(1-1.1) = -110, the
    * single payment of opposite sign that clears the amount.
    */
   public static double payment(double rate, double nper, double pv, double fv, boolean atStart) {
      double result = 0.0D;
      if(rate == 0.0D) {
         result = -1.0D * (fv + pv) / nper;
      } else {
         result = (fv + pv * Math.pow(rate + 1.0D, nper)) * rate / ((atStart?rate + 1.0D:1.0D) * (1.0D - Math.pow(rate + 1.0D, nper)));
      }

      return result;
   }

   public static double futureValue(double rate, double nper, double pmt, double pv, boolean atStart) {
      double result = 0.0D;
      if(rate == 0.0D) {
         result = -1.0D * (pv + nper * pmt);
      } else {
         result = (1.0D - Math.pow(rate + 1.0D, nper)) * (atStart?rate + 1.0D:1.0D) * pmt / rate - pv * Math.pow(rate + 1.0D, nper);
      }

      return result;
   }

   /**
    * The first cash flow is discounted by one full period, not zero: rate 0.1 with flows {110,
    * 121} gives 110/1.1 + 121/1.21 = 200, and an empty array gives 0.
    */
   public static double netPresentValue(double rate, double[] cashFlows) {
      double result = 0.0D;
      double factor = rate + 1.0D;
      double discount = factor;
      int index = 0;

      for(int count = cashFlows.length; index < count; ++index) {
         result += cashFlows[index] / discount;
         discount *= factor;
      }

      return result;
   }

   public static double presentValue(double rate, double nper, double pmt, double fv, boolean atStart) {
      double result = 0.0D;
      if(rate == 0.0D) {
         result = -1.0D * (nper * pmt + fv);
      } else {
         result = ((1.0D - Math.pow(rate + 1.0D, nper)) / rate * (atStart?rate + 1.0D:1.0D) * pmt - fv) / Math.pow(rate + 1.0D, nper);
      }

      return result;
   }

   public static double numberOfPeriods(double rate, double pmt, double pv, double fv, boolean pia) {
      double result = 0.0D;
      if(rate == 0.0D) {
         result = -1.0D * (fv + pv) / pmt;
      } else {
         double factor;
         double annuity;
         double logFuture;
         double logPresent;
         factor = rate + 1.0D;
         annuity = (pia?factor:1.0D) * pmt / rate;
         // The branch flips the sign of both log arguments together, which keeps them positive
         // while leaving their ratio, and so the difference of the logs, unchanged.
         if(annuity - fv < 0.0D) {
            logFuture = Math.log(fv - annuity);
         } else {
            logFuture = Math.log(annuity - fv);
         }

         if(annuity - fv < 0.0D) {
            logPresent = Math.log(-pv - annuity);
         } else {
            logPresent = Math.log(pv + annuity);
         }

         double logFactor = Math.log(factor);
         result = (logFuture - logPresent) / logFactor;
      }

      return result;
   }

   private Annuity() {
   }
}
