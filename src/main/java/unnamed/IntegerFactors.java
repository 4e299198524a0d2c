package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The IntegerFactors class provide routines for factoring integers and computing
 * the greatest common divisor.
 *
 */
public class IntegerFactors {

    /**
     * Empty private constructor to prevent instantiation.
     */
    private IntegerFactors() {
    }

    /**
     * Computes the <i>gcd</i> (Greatest Common Divisor or Greatest Common Factor) of two integers.
     *
     * @param u first integer
     * @param v second integer
     * @return gcd(u, v)
     */
    public static int gcd(int u, int v) {
        if (0 == u) {
            return v;
        }

        if (0 == v) {
            return u;
        }

        final int i = Integer.numberOfTrailingZeros(u);

        u >>= i;

        final int j = Integer.numberOfTrailingZeros(v);

        v >>= j;

        final int k = MathUtil.min(i, j);

        while (u != v) {
            final int x = u - v;

            v = MathUtil.min(u, v);

            u = MathUtil.abs(x);

            u >>= Integer.numberOfTrailingZeros(u);
        }

        return u << k;
    }

    /**
     * Attempts to find a factor of the input number.
     *
     * @param input input number
     * @return a factor of <code>input</code>
     */
    public static int findFactor(final int input) {
        int x_fixed;

        int C = PrimeUtil.RHO_STEP;

        int x = 2;

        int cycle_length = 1;

        while (true) {
            x_fixed = x;

            for (int i = 0; i < cycle_length; i++) {
                x = (int) ((((long) x) * x + C) % input);
            }

            int i = 0;

            while (true) {
                final int batch = MathUtil.min(25, cycle_length - i);

                int factor = 1;

                int j = -3;

                while (j < batch) {
                    x = (int) ((((long) x) * x + C) % input);

                    final long q = MathUtil.abs(x_fixed - x);

                    if (0L != q) {
                        final long product = q * factor;

                        factor = (int) (product % input);

                        if (0 == factor) {
                            return gcd(MathUtil.abs((int) q), input);
                        }

                        j++;

                        continue;
                    }

                    // The sequence met its start; restart with another constant.
                    C += PrimeUtil.RHO_STEP;
                    i = -25;
                    x = 2;
                    cycle_length = 1;

                    break;
                }

                final int divisor = gcd(MathUtil.abs(factor), input);

                if (1 != divisor) {
                    return divisor;
                }

                i += 25;

                if (i >= cycle_length) {
                    cycle_length = 2 * cycle_length;

                    break;
                }
            }
        }
    }

    /**
     * Finds factors of an input integer.
     *
     * @param input the integer to factor
     * @return a List of Integer objects, each containing a factor
     */
    public static List<Integer> primeFactors(final int input) {
        List<Integer> result = new ArrayList<Integer>();

        int n = PrimeUtil.divideSmallFactors(input, result);

        if (1 == n) {
            return result;
        }

        if (PrimeUtil.isPrime(n)) {
            result.add(Integer.valueOf(n));

            return result;
        }

        int factor = findFactor(n);

        result.add(Integer.valueOf(factor));

        result.add(Integer.valueOf(n / factor));

        return result;
    }
}
