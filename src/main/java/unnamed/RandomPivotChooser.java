package unnamed;

import java.io.Serializable;

/**
 * Pivot selection strategy that chooses an index randomly within a range.
 */
public class RandomPivotChooser implements ProductEvaluator, Serializable {
    /** Serializable UID. */
    private static final long serialVersionUID = 20140713L;
    /** Random generator for choosing pivots. */
    private final Randomizer random;

    /**
     * Create a {@code RandomPivotChooser} using the given random generator.
     * @param random Random generator.
     */
    public RandomPivotChooser(Randomizer random) {
        this.random = random;
    }

    /** {@inheritDoc} */
    @Override
    public int productOfRange(double[] list, final int temp, final int temp1) throws LocalizedArgumentException2 {
        ArrayUtils.verifyValues(list, temp, temp1 - temp);
        return temp + random.nextInt(temp1 - temp - 1);
    }
}
