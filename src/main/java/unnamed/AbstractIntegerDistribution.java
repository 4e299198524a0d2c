/*
 * Base for integer-valued distributions: subclasses supply cumulativeProbability(int) and the
 * bounds of the inverse search, and everything else is derived from those. Double arguments are
 * floored onto integers first. The inverse is found by bisection through setHeight. Sampling and
 * reseeding share one InverseSampler per instance.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractIntegerDistribution extends AbstractDistributionBase implements IntegerDistribution, Serializable {
   private static final long serialVersionUID = -1146319659338487221L;
   /**
    * One sampler per distribution object; sample and reseedRandomGenerator both go through it, so
    * reseeding changes every later draw from this object.
    */
   public final InverseSampler sampler = new InverseSampler();

   public double cumulativeProbability(int lower, int upper) throws MathException {
      if(lower > upper) {
         throw ExceptionFactory.createException(ErrorKeys.LOWER_ABOVE_UPPER, lower, upper);
      } else {
         // Inclusive on both ends: lower 2 and upper 4 give F(4) − F(1), the mass at 2, 3 and 4.
         return this.cumulativeProbability(upper) - this.cumulativeProbability(lower - 1);
      }
   }

   public double probability(double x) {
      double floor = TrigMath.floor(x);
      // Only whole-number arguments carry mass: 3.0 maps to probability(3), while 3.5 gives 0.
      return floor == x?this.probability((int)x):0.0D;
   }

   public int inverseCumulativeProbability(double p) throws MathException {
      if(!(p < 0.0D) && !(p > 1.0D)) {
         int lower = this.computeLowerBound(p);
         int upper = this.computeUpperBound(p);

         // bisection on the cumulative probability
         while(lower < upper) {
            // When upper − lower is 1, middle equals lower, so the ++lower step below is what lets
            // the loop end.
            int middle = lower + (upper - lower) / 2;
            double middleProbability = this.setHeight(middle);
            if(middleProbability > p) {
               if(middle == upper) {
                  --upper;
               } else {
                  upper = middle;
               }
            } else if(middle == lower) {
               ++lower;
            } else {
               lower = middle;
            }
         }

         // Steps down past any x whose cumulative probability still exceeds p. With F(0..3) = 0.2,
         // 0.5, 0.9, 1 and p = 0.6, bisection ends at 2; F(2) = 0.9 > 0.6, so the result is 1, the
         // largest x with F(x) ≤ p.
         for(double probability = this.setHeight(lower); probability > p; probability = this.setHeight(lower)) {
            --lower;
         }

         return lower;
      } else {
         throw ExceptionFactory.createException(ErrorKeys.OUT_OF_RANGE, p, Double.valueOf(0.0D), Double.valueOf(1.0D));
      }
   }

   public int sample() throws MathException {
      return this.sampler.sample(this);
   }

   public double cumulativeProbability(double x) throws MathException {
      // Floors first, so 2.7 counts up to 2 and −0.5 counts up to −1.
      return this.cumulativeProbability((int)TrigMath.floor(x));
   }

   public boolean isSupportConnected() {
      return true;
   }

   public abstract int computeUpperBound(double p);

   public int[] sampleArray(int size) throws MathException {
      if(size <= 0) {
         ExceptionFactory.createException(ErrorKeys.NOT_POSITIVE_SAMPLE_SIZE, size);
      }

      int[] samples = new int[size];

      for(int i = 0; i < size; ++i) {
         samples[i] = this.sample();
      }

      return samples;
   }

   public boolean isSupportIntegral() {
      return true;
   }

   public void reseedRandomGenerator(long seed) {
      this.sampler.reseedRandomGenerator(seed);
   }

   @Override
   public double cumulativeProbability(double x0, double x1) throws MathException {
      if(x0 > x1) {
         throw ExceptionFactory.createException(ErrorKeys.LOWER_ABOVE_UPPER, x0, x1);
      } else {
         // A fractional x0 starts at the next integer, so (1.5, 4.2) and (2.0, 4.2) both become
         // cumulativeProbability(2, 4).
         return TrigMath.floor(x0) < x0?this.cumulativeProbability((int)TrigMath.floor(x0) + 1, (int)TrigMath.floor(x1)):this.cumulativeProbability((int)TrigMath.floor(x0), (int)TrigMath.floor(x1));
      }
   }

   /**
    * A NaN would compare false against p and quietly push the bisection's lower end up, so it is
    * turned into a MathException naming x.
    */
   private double setHeight(int x) throws MathException {
      double result = Double.NaN;
      result = this.cumulativeProbability(x);
      if(Double.isNaN(result)) {
         throw new MathException(ErrorKeys.CUMULATIVE_PROBABILITY_NAN, new Object[]{Integer.valueOf(x)});
      } else {
         return result;
      }
   }

   public abstract double cumulativeProbability(int x) throws MathException;

   public abstract int computeLowerBound(double p);
}
