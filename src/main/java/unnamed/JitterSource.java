/*
 * Yields zero-mean noise; scaling a uniform draw on [-1, 1) by the square root of 3 gives unit
 * variance, since a uniform on [-a, a] has variance a²/3.
 */
package unnamed;

public class JitterSource implements NoiseSource {
    private static final double UNIFORM_SCALE = MathUtil.sqrt(3.0);

    private final Randomizer random;

    public JitterSource(Randomizer random) {
        this.random = random;
    }

    // Uniformly distributed in [-UNIFORM_SCALE, UNIFORM_SCALE).
    public double nextUniform() {
        return UNIFORM_SCALE * (2.0 * random.nextDouble() - 1.0);
    }
}
