/*
 * Models the Gumbel distribution with a location and a positive scale, giving closed forms for
 * density, CDF, quantile, mean and variance. The random generator goes to the parent, and the
 * two-argument constructor supplies a Well19937Generator.
 */
package unnamed;

public class GumbelDistribution extends AbstractDistribution {

	private final double location;

	private final double scale;

	private static final long serialVersionUID = 20141003L;

	private static final double EULER_GAMMA = 0.5772156649015329;

	public double getSupportUpperBound() {
    return Double.POSITIVE_INFINITY;}

	public double getMean() {
    return location + EULER_GAMMA * scale;}

	public double getScale() {
    return scale;}

	public boolean isSupportLowerBoundInclusive() {
    return false;}

	public double cumulativeProbability(double x) {
		final double z = (x - location) / scale;
		// The CDF is exp(-exp(-z)) with z = (x - location) / scale; at x = location it is exp(-1),
		// about 0.368.
		return MathUtil.exp(-MathUtil.exp(-z));
	}

	public GumbelDistribution(Randomizer rng, double location, double scale) {
		super(rng);
		// Zero or negative scale is rejected because every z divides by it.
		if (scale <= 0) throw new EvaluationException(ErrorConstants.NOT_POSITIVE_SCALE, scale);
		this.scale = scale;
    this.location = location;}

	public double getVariance() {
    // pi^2 / 6
    return 1.6449340668482264 * (scale * scale);}

	public boolean isSupportUpperBoundInclusive() {
    return false;}

	public double getSupportLowerBound() {
    return Double.NEGATIVE_INFINITY;}

	public boolean isSupportConnected() {
    return true;}

	@Override
	public double inverseCdf(double p) throws OutOfRangeException {
		if (p < 0 || p > 1) throw new OutOfRangeException(p, 0, 1);
		if (p == 0) return Double.NEGATIVE_INFINITY;
		if (p == 1) return Double.POSITIVE_INFINITY;
    // Inverts p = exp(-exp(-z)) to get z = -log(-log p), then scales and shifts z.
    return location - MathUtil.log(-MathUtil.log(p)) * scale;}

	public GumbelDistribution(double location, double scale) {
    this(new Well19937Generator(), location, scale);}

	public double density(double x) {
		final double z = (x - location) / scale;
		final double t = MathUtil.exp(-z);
		// The density is exp(-z - exp(-z)) / scale, the derivative of the CDF.
		return MathUtil.exp(-z - t) / scale;
	}

	public double getLocation() {
    return location;}
}
