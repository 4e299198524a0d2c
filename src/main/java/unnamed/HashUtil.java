/*
 * Static helpers that compute a polynomial hash over an int array and wrap a java.util.Random as a
 * Randomizer.
 */
package unnamed;

import java.util.Random;

public class HashUtil {
    private HashUtil() {
    }

    public static long hash(int[] values) {
        long val = 0L;
        // Each step multiplies by 4294967291 and adds the element, and long overflow wraps
        // silently; {1, 2} gives 1*4294967291 + 2 = 4294967293, and an empty array gives 0.
        for (int value : values) val = val * 4294967291L + (long) value;
        return val;
    }

    public static Randomizer fromRandom(Random rnd) {
        return new RandomizerImpl(rnd);
    }
}
