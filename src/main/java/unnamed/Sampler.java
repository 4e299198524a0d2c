package unnamed;

/** A source of random values. */
public interface Sampler {

	/** @return a uniform random integer in [lower, upper] */
	long nextLong(long lower, long upper);
}
