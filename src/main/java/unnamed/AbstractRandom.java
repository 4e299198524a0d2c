/*
 * Base random source where every derived value comes from the subclass's nextDouble and all
 * seeding goes through setSeed; Gaussian values come in pairs, the second held in
 * cachedNextGaussian until the next call, with NaN meaning empty.
 */
package unnamed;

public abstract class AbstractRandom implements RandomSource {
    private double cachedNextGaussian;

    public double nextGaussian() {
        if (!Double.isNaN(this.cachedNextGaussian)) {
            final double m = this.cachedNextGaussian;
            this.cachedNextGaussian = Double.NaN;
            return m;
        }
        double n = 0.0;
        double n2 = 0.0;
        double nextDouble;
        // Polar method: redraws the pair until n² + n2² falls below 1.
        for (nextDouble = 1.0; nextDouble >= 1.0; nextDouble = n * n + n2 * n2) {
            n = 2.0 * this.nextDouble() - 1.0;
            n2 = 2.0 * this.nextDouble() - 1.0;
        }
        if (nextDouble != 0.0) {
            // The factor sqrt(-2 ln s / s) yields two normal values from one point; s = 0 skips it
            // and leaves both at 0.
            nextDouble = TrigMath.sqrt(-2.0 * TrigMath.log(nextDouble) / nextDouble);
        }
        this.cachedNextGaussian = n2 * nextDouble;
        return n * nextDouble;
    }

    public long nextLong() {
        return (long) (this.nextDouble() * 9.223372036854776E18);
    }

    public int nextInt() {
        return (int) (this.nextDouble() * 2.147483647E9);
    }

    public abstract void setSeed(final long p0);

    public boolean nextBoolean() {
        return this.nextDouble() <= 0.5;
    }

    public abstract double nextDouble();

    public int nextInt(final int n) {
        if (n <= 0) {
            throw new IllegalBoundException(n);
        }
        final int n2 = (int) (this.nextDouble() * n);
        // Clamps a product that rounds up to n back to n - 1; e.g. n = 10 and a draw of 0.37 give
        // 3.
        return (n2 < n) ? n2 : (n - 1);
    }

    public void reseed(final int n) {
        this.setSeed(n);
    }

    public void nextBytes(final byte[] array) {
        int i = 0;
        while (i < array.length) {
            int n = this.nextInt();
            // each random int supplies up to three bytes
            for (int j = 0; j < 3; ++j) {
                if (j > 0) {
                    // Low byte first: j = 0 writes bits 0–7, then 8–15, then 16–23.
                    n >>= 8;
                }
                array[i++] = (byte) n;
                if (i == array.length) {
                    return;
                }
            }
        }
    }

    public void clearGaussianCache() {
        this.cachedNextGaussian = Double.NaN;
    }

    public float nextFloat() {
        return (float) this.nextDouble();
    }

    public void reseedFromArray(final int[] array) {
        long n = 0L;
        final long n2 = 4294967291L;
        for (final int n3 : array) {
            // Wraps on overflow; [1, 2] gives 1 × 4294967291 + 2 = 4294967293, and an empty array
            // gives seed 0.
            n = n * n2 + n3;
        }
        this.setSeed(n);
    }

    public AbstractRandom() {
        this.cachedNextGaussian = Double.NaN;
    }
}
