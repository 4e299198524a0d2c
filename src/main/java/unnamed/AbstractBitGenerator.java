package unnamed;

/** Base of the random generators that produce a stream of random bits; the numbers are built from the bits. */
public abstract class AbstractBitGenerator implements RandomSource {

	private double nextGaussian = Double.NaN;

	/** @return the next given number of random bits, in the low bits of an int */
	public abstract int nextBits(int bits);

	public abstract void initState(int seed);

	public abstract void initByArray(int[] seed);

	public abstract void setSeed(long seed);

	public void reseed(final int seed) {
		initState(seed);
	}

	public void reseedFromArray(final int[] seed) {
		initByArray(seed);
	}

	public boolean nextBoolean() {
		return nextBits(1) != 0;
	}

	public void nextBytes(final byte[] bytes) {
		int i = 0;
		final int iEnd = bytes.length - 3;
		while (i < iEnd) {
			final int random = nextBits(32);
			bytes[i] = (byte) (random & 0xff);
			bytes[i + 1] = (byte) ((random >> 8) & 0xff);
			bytes[i + 2] = (byte) ((random >> 16) & 0xff);
			bytes[i + 3] = (byte) ((random >> 24) & 0xff);
			i += 4;
		}
		int random = nextBits(32);
		while (i < bytes.length) {
			bytes[i++] = (byte) (random & 0xff);
			random >>= 8;
		}
	}

	public double nextDouble() {
		final long high = ((long) nextBits(26)) << 26;
		final int low = nextBits(26);
		return (high | low) * 0x1.0p-52d;
	}

	public float nextFloat() {
		return nextBits(23) * 0x1.0p-23f;
	}

	/** Box-Muller: each pair of uniform numbers gives two gaussian ones. */
	public double nextGaussian() {
		if (!Double.isNaN(nextGaussian)) {
			final double random = nextGaussian;
			nextGaussian = Double.NaN;
			return random;
		}
		final double alpha = 2 * Math.PI * nextDouble();
		final double r = Math.sqrt(-2 * Math.log(nextDouble()));
		nextGaussian = r * Math.sin(alpha);
		return r * Math.cos(alpha);
	}

	public int nextInt() {
		return nextBits(32);
	}

	public int nextInt(final int n) {
		if (n < 1) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NOT_STRICTLY_POSITIVE, n);
		}
		int bits;
		int val;
		do {
			bits = nextBits(31);
			val = bits % n;
		} while (bits - val + (n - 1) < 0);
		return val;
	}

	public long nextLong() {
		final long high = ((long) nextBits(32)) << 32;
		final long low = nextBits(32) & 0xffffffffL;
		return high | low;
	}
}
