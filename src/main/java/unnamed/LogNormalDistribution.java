/*
 * Log-normal distribution whose logarithm is normal with mean location and standard deviation
 * sigma. The constructors chain down to the four-argument one, which defaults to a
 * Well19937Generator and a solver accuracy of 1e-9 and rejects a non-positive scale. The density,
 * the log density and the cumulative probability all work on log x. Values of zero or below lie
 * outside the support and are handled before any logarithm is taken.
 */
package unnamed;

public class LogNormalDistribution extends AbstractDistribution {

  private static final long serialVersionUID = 20120112L;

  private static final double SQRT_TWO_PI = MathUtil.sqrt(2 * Math.PI);
  private static final double SQRT_TWO = MathUtil.sqrt(2.0);
  public static final double DEFAULT_EPSILON = 1e-9;
  private final double location;

  private final double sigma;

  /**
   * Holds log(sigma) + 0.5·log(2π), precomputed for logDensity. With sigma 1 this is about 0.9189.
   */
  private final double logNormalizer;

  private final double solverAccuracy;

  /**
   * Standard log-normal, with location 0 and scale 1.
   */
  public LogNormalDistribution() {
    this(0, 1);
  }

  public LogNormalDistribution(double pLoc, double pScale) throws EvaluationException {
    this(pLoc, pScale, DEFAULT_EPSILON);
  }

  public LogNormalDistribution(double pLoc, double pScale, double pInv) throws EvaluationException {
    this(new Well19937Generator(), pLoc, pScale, pInv);
  }

  public LogNormalDistribution(Randomizer pG, double pLoc, double pScale) 
      throws EvaluationException {
    this(pG, pLoc, pScale, DEFAULT_EPSILON);
  }

  /**
   * Deprecated two-bound form that simply forwards to probability, including its bound check.
   */
  @Override
  @Deprecated
  public double cumulativeProbability(double a, double b) throws BoundedRange {
    return probability(a, b);
  }
  
  public LogNormalDistribution(Randomizer pG, double pLoc, double pScale, 
      double inverseCumAccuracy) throws EvaluationException {
    super(pG);
    // The check runs before any field is set, so a failing construction leaves nothing
    // half-initialized. Location is not checked.
    if (pScale <= 0) {
      throw new EvaluationException(ErrorConstants.NOT_POSITIVE_SCALE, pScale);
    }
    location = pLoc;
    sigma = pScale;
    logNormalizer = MathUtil.log(sigma) + 
        0.5 * MathUtil.log(2 * Math.PI);
    solverAccuracy = inverseCumAccuracy;
  }

  public double getLocation() {
    return location;
  }

  public double getShape() {
    return sigma;
  }
  
  /**
   * Computes (e^{σ²} − 1)·e^{2μ+σ²}. expm1 keeps precision when σ² is tiny. For μ = 0 and σ = 1
   * the result is (e − 1)·e ≈ 4.67.
   */
  public double variance() {
    double s2 = sigma * sigma;
    return MathUtil.expm1(s2) *
        MathUtil.exp(2.0 * location + s2);
  }

  public double getInfimum() {
    return 0.0;
  }

  public double getSupremum() {
    return Double.POSITIVE_INFINITY;
  }

  @Override
  public double getSolverAccuracy() {
    return solverAccuracy;
  }

  @Override
  public double density(double x) {
    if (x <= 0.0) {
      return 0.0;
    }
    double logX = MathUtil.log(x);
    double y = (logX - location) / sigma;
    // For x = 1, μ = 0 and σ = 1, y is 0, so the density is 1/√(2π) ≈ 0.3989.
    return MathUtil.exp(-0.5 * y * y) / 
        (sigma * SQRT_TWO_PI * x);
  }

  public double cumulativeProbability(double x) {
    if (x <= 0.0) {
      return 0.0;
    }

    double t = MathUtil.log(x) - location;
    // When log x lies more than 40 sigma from the location, the result is 0 or 1 outright. erf of
    // an argument beyond about 28 is already ±1 at double precision.
    if (MathUtil.abs(t) > 40 * sigma) {
      return t < 0 ? 0 : 1;
    }
    // At x = e^μ, t is 0 and the result is 0.5, the median.
    return 0.5 + 0.5 * NormalMath.erf(t / (sigma * SQRT_TWO));
  }

  public double mean() {
    final double s2 = sigma * sigma / 2.0;
    // Computes e^{μ+σ²/2}. For μ = 0 and σ = 1 this is about 1.6487.
    return MathUtil.exp(location + s2);
  }

  @Override
  public double sample() {
    // Draws a standard normal value from the inherited generator and maps it through e^{μ+σv}, so
    // every sample is positive.
    double v = random.nextGaussian();
    return MathUtil.exp(location + sigma * v);
  }

  public boolean isContinuous() {
    return true;
  }

  public boolean isSupportConnected() {
    return true;
  }

  @Override
  public double logDensity(double x) {
    // Matches density returning 0 at these points.
    if (x <= 0.0) {
      return Double.NEGATIVE_INFINITY;
    }
    final double logX = MathUtil.log(x);
    final double logDensityPart1 = logX - location;
    final double z = logDensityPart1 / sigma;
    return -0.5 * (z * z) - (logNormalizer + logX);
  }

  @Override
  public boolean isSupportLowerBoundInclusive() {
    return false;
  }

  @Override
  public double probability(double x0, double x1) throws BoundedRange {
    // Reversed bounds throw before anything else. Equal bounds are allowed.
    if (x0 > x1) {
      throw new BoundedRange(ErrorConstants.LOWER_ABOVE_UPPER, x0, x1, true);
    }
    // When either bound is at or below zero, the superclass's general rule handles the interval
    // instead of taking a logarithm.
    if (x0 <= 0 || x1 <= 0) {
      return super.probability(x0, x1);
    }

    final double denom = sigma * SQRT_TWO;
    final double v0 = (MathUtil.log(x0) - location) / denom;
    final double v1 = (MathUtil.log(x1) - location) / denom;

    // Both bounds are scaled exactly as cumulativeProbability scales its argument before erf, so
    // the interval is evaluated directly instead of subtracting two cumulative values.
    return 0.5 * NormalMath.cdfDifference(v0, v1);
  }
}
