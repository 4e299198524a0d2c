/*
 * Models a continuous uniform distribution on [lowerBound, upperBound] with both ends included.
 * Constructors require lower strictly below upper, and the cdf, density, inverse cdf, mean and
 * variance follow the closed forms. sample draws from the Randomizer passed in, or from a new
 * Well19937Generator, and the deprecated accuracy arguments are accepted but not used.
 */
package unnamed;

public class UniformDistribution extends AbstractDistribution {
  private static final long serialVersionUID = 20120109L;
  
  @Deprecated
  public static final double TOLERANCE = 1.0E-9D;
  
  private final double upperBound;
  
  private final double lowerBound;
  
  public double cumulativeProbability(double x) {
    if (x <= this.lowerBound)
      return 0.0D; 
    if (x >= this.upperBound)
      return 1.0D; 
    // Linear fraction of the width, e.g. bounds 2 and 6 at x = 3 give 0.25.
    return (x - this.lowerBound) / (this.upperBound - this.lowerBound);
  }
  
  public double density(double x) {
    // Both endpoints get the full density 1/(upper - lower), matching the inclusive support.
    if (x < this.lowerBound || x > this.upperBound)
      return 0.0D; 
    return 1.0D / (this.upperBound - this.lowerBound);
  }
  
  public boolean isSupportConnected() {
    return true;
  }
  
  public UniformDistribution() {
    this(0.0D, 1.0D);
  }
  
  public double getUpperBound() {
    return this.upperBound;
  }
  
  @Deprecated
  public UniformDistribution(double lower, double upper, double accuracy) throws BoundedRange {
    this(new Well19937Generator(), lower, upper);
  }
  
  public boolean isSupportLowerBoundInclusive() {
    return true;
  }
  
  public UniformDistribution(double lower, double upper) throws BoundedRange {
    this(new Well19937Generator(), lower, upper);
  }
  
  @Deprecated
  public UniformDistribution(Randomizer rng, double lower, double upper, double accuracy) {
    this(rng, lower, upper);
  }
  
  public double getMean() {
    return 0.5D * (this.lowerBound + this.upperBound);
  }
  
  public boolean isSupportUpperBoundInclusive() {
    return true;
  }
  
  public UniformDistribution(Randomizer rng, double lower, double upper) throws BoundedRange {
    super(rng);
    // Equal bounds are rejected too, which keeps every width division nonzero.
    if (lower >= upper)
      throw new BoundedRange(ErrorKeys.LOWER_NOT_BELOW_UPPER, Double.valueOf(lower), Double.valueOf(upper), false); 
    this.lowerBound = lower;
    this.upperBound = upper;
  }
  
  @Override
  public double inverseCdf(double p) throws OutOfRangeException {
    if (p < 0.0D || p > 1.0D)
      throw new OutOfRangeException(Double.valueOf(p), Integer.valueOf(0), Integer.valueOf(1)); 
    // e.g. p = 0.5 on [2, 6] gives 4.
    return p * (this.upperBound - this.lowerBound) + this.lowerBound;
  }
  
  @Override
  public double sample() {
    double u = this.random.nextDouble();
    // Blends the two bounds with weights u and 1 - u, e.g. u = 0.25 on [2, 6] gives 0.25·6 +
    // 0.75·2 = 3.
    return u * this.upperBound + (1.0D - u) * this.lowerBound;
  }
  
  public double getVariance() {
    double width = this.upperBound - this.lowerBound;
    // Width squared over 12, e.g. width 6 gives 3.
    return width * width / 12.0D;
  }
  
  public double getLowerBound() {
    return this.lowerBound;
  }
}
