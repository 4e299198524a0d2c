package unnamed;

import java.util.Random;

/** Draws random values, of a distribution by inverting its cumulative probability. */
public class InverseSampler implements Sampler {

	private final Random random;

	public InverseSampler() {
		this.random = new Random();
	}

	public InverseSampler(final RandomSource source) {
		this.random = RandomDelegate.wrap(source);
	}

	public void reseed(final long seed) {
		random.setSeed(seed);
	}

	public void reseedRandomGenerator(final long seed) {
		reseed(seed);
	}

	/** @return a value of the distribution, its inverse cumulative probability at a uniform random point */
	public double inverseSample(final AbstractContinuousDistribution distribution) throws MathException {
		return distribution.evaluate(random.nextDouble());
	}

	public int sample(final IntegerDistribution distribution) throws MathException {
		return distribution.inverseCumulativeProbability(random.nextDouble());
	}

	/** @return a uniform random integer in [lower, upper] */
	public long nextLong(final long lower, final long upper) {
		// Equal bounds throw as well. The range must hold at least two values.
		if (lower >= upper) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.LOWER_NOT_BELOW_UPPER, upper, lower);
		}
		final double r = random.nextDouble();
		// This is lower + r*(upper - lower + 1), floored. Since r is below 1, upper is the top.
		// For example, 1 to 3 with r = 0.5 gives 2.5, which floors to 2.
		return (long) Math.floor(r * upper + (1.0 - r) * lower + r);
	}
}
