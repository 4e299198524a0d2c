/*
 * Estimates amplitude, angular frequency and phase of a sinusoid from at least four sample points.
 * The constructor sorts a copy of the points by x and derives amplitude and frequency from
 * least-squares sums over running integrals. When those sums give negative ratios, it falls back
 * to the x span and y spread instead. computePhase then uses the stored frequency, and
 * getParameters returns amplitude, frequency, phase in that order.
 */
package unnamed;

public class SinusoidFit {
   private final double frequency;
   private final double phase;
   private final double amplitude;
   
   public double[] getParameters() {
      return new double[]{ this.amplitude, this.frequency, this.phase };
   }
   
   /**
    * For y = a·cos(ωx + φ), y² + y'²/ω² equals a², so the running integrals of y² and y'² grow
    * linearly with x; the least-squares fit of that relation yields a² = amplitudeTerm /
    * sharedTerm and ω² = sharedTerm / frequencyTerm.
    */
   private double[] fitParameters(SamplePoint[] points) {
      int count = points.length;
      double[] result = new double[2];
      double sumX2 = 0.0D, sumF2 = 0.0D, sumXF = 0.0D, sumXG = 0.0D, sumFG = 0.0D;
      double integralG = 0.0D, integralF = 0.0D;
      double currentX = points[0].getX();
      double currentY = points[0].getY();
      double startX = currentX;
      for (int n = 1; n < count; n++) {
         double previousX = currentX;
         double previousY = currentY;
         currentX = points[n].getX();
         currentY = points[n].getY();
         double dx = currentX - previousX;
         double dy = currentY - previousY;
         double crossY = previousY * currentY;
         // Exact integral of y² over the step when y is linear between samples, e.g. y from 1 to 2
         // over dx = 3 gives 3·(1 + 2 + 4)/3 = 7.
         double stepF = dx * (previousY * previousY + crossY + currentY * currentY) / 3.0D;
         // Squared slope times dx, approximating the integral of y'²; a repeated x gives dx = 0
         // and an infinite or NaN step.
         double stepG = dy * dy / dx;
         double x = currentX - startX;
         integralF += stepF;
         integralG += stepG;
         sumX2 += x * x;
         sumF2 += integralF * integralF;
         sumXF += x * integralF;
         sumXG += x * integralG;
         sumFG += integralF * integralG;
      } 
      double amplitudeTerm = sumF2 * sumXG - sumXF * sumFG;
      double sharedTerm = sumXF * sumXG - sumX2 * sumFG;
      double frequencyTerm = sumX2 * sumF2 - sumXF * sumXF;
      // Least-squares estimate unusable: guess from the sample span and value range
      if (amplitudeTerm / sharedTerm < 0.0D || sharedTerm / frequencyTerm < 0.0D) {
         int lastIndex = points.length - 1;
         double xRange = points[lastIndex].getX() - points[0].getX();
         if (xRange == 0.0D) {
            throw new ZeroStepException();
         }
         // Assumes one full period across the sample span, e.g. a span of 4 gives 2π/4 ≈ 1.571.
         result[1] = 6.283185307179586D / xRange;
         double minY = Double.POSITIVE_INFINITY;
         double maxY = Double.NEGATIVE_INFINITY;
         for (int k = 1; k < points.length; k++) {
            double y = points[k].getY();
            if (y < minY) {
               minY = y;
            }
            if (y > maxY) {
               maxY = y;
            }
         } 
         // Half the spread between the extreme y values visited.
         result[0] = 0.5D * (maxY - minY);
         return result;
      } 
      // Comparisons with NaN are false, so 0/0 ratios from a zero sharedTerm can skip the
      // fallback; they are rejected here before the square roots.
      if (sharedTerm == 0.0D) {
         throw new ZeroDenominatorException(ErrorKeys.ZERO_DENOMINATOR);
      }
      result[0] = FastMath.sqrt(amplitudeTerm / sharedTerm);
      result[1] = FastMath.sqrt(sharedTerm / frequencyTerm);
      return result;
   }
   
   /**
    * Insertion sort on a shallow clone, so the caller's array keeps its order; only strictly
    * smaller x shifts, so equal x values keep their relative order.
    */
   private SamplePoint[] sortByX(SamplePoint[] points) {
      SamplePoint[] sorted = (SamplePoint[])points.clone();
      SamplePoint next = sorted[0];
      for (int j = 1; j < sorted.length; j++) {
         SamplePoint previous = next;
         next = sorted[j];
         if (next.getX() < previous.getX()) {
            int i = j - 1;
            SamplePoint memo = sorted[i];
            while (i >= 0 && next.getX() < memo.getX()) {
               sorted[i + 1] = memo;
               // Compares the old i and then decrements it, reading the next slot only if the old
               // i was nonzero, so the loop can stop at i = -1 without reading sorted[-1].
               if (i-- != 0) {
                  memo = sorted[i];
               }
            } 
            sorted[i + 1] = next;
            // Slot j now holds the shifted-up largest element, which becomes the predecessor for
            // the next comparison.
            next = sorted[j];
         } 
      } 
      return sorted;
   }
   
   public SinusoidFit(SamplePoint[] points) {
      // Fewer than four points throws DimensionException before any sorting.
      if (points.length < 4) {
         throw new DimensionException(ErrorKeys.NOT_ENOUGH_POINTS, Integer.valueOf(points.length), Integer.valueOf(4), true);
      }
      SamplePoint[] sorted = sortByX(points);
      double[] guess = fitParameters(sorted);
      this.amplitude = guess[0];
      this.frequency = guess[1];
      // Must come after the frequency assignment, because computePhase reads this.frequency.
      this.phase = computePhase(sorted);
   }
   
   /**
    * For y = a·cos(ωx + φ), with the chord slope standing in for y', each step adds about aω·cos φ
    * to sumCos and -aω·sin φ to sumSin, so atan2 of the negated sine sum and the cosine sum
    * recovers φ.
    */
   private double computePhase(SamplePoint[] points) {
      double sumCos = 0.0D, sumSin = 0.0D;
      double currentX = points[0].getX();
      double currentY = points[0].getY();
      for (int d = 1; d < points.length; d++) {
         double previousX = currentX;
         double previousY = currentY;
         currentX = points[d].getX();
         currentY = points[d].getY();
         double slope = (currentY - previousY) / (currentX - previousX);
         double angle = this.frequency * currentX;
         double cos = FastMath.cos(angle);
         double sin = FastMath.sin(angle);
         sumCos += this.frequency * currentY * cos - slope * sin;
         sumSin += this.frequency * currentY * sin + slope * cos;
      } 
      return FastMath.atan2(-sumSin, sumCos);
   }
}
