package unnamed;

import java.util.List;

/**
 * Small primes for factoring integers.
 */
public final class PrimeUtil {
	/** The primes below 3700. */
	private static final int[] SMALL = sieve(3700);
	/** The step by which the rho method changes its constant: the largest small prime. */
	public static final int RHO_STEP = SMALL[SMALL.length - 1];

	private PrimeUtil() {
	}

	private static int[] sieve(int limit) {
		boolean[] composite = new boolean[limit];
		int count = 0;
		for (int i = 2; i < limit; i++) {
			if (composite[i]) continue;
			count++;
			// Starting at i * i suffices, since smaller multiples were marked by smaller primes. i
			// stays below 3700, so i * i fits in an int.
			for (int j = i * i; j < limit; j += i) composite[j] = true;
		}
		int[] primes = new int[count];
		for (int i = 2, k = 0; i < limit; i++)
			if (!composite[i]) primes[k++] = i;
		return primes;
	}

	/** Divides the small prime factors out of n, adds them to factors and returns what is left. */
	public static int divideSmallFactors(int n, List<Integer> factors) {
		for (int p : SMALL) {
			while (n % p == 0) {
				n /= p;
				factors.add(p);
			}
		}
		// Returns 1 when n has only small factors. For example, 360 adds 2, 2, 2, 3, 3, 5 and
		// returns 1.
		return n;
	}

	public static boolean isPrime(int n) {
		if (n < 2) return false;
		// A long d keeps d * d from overflowing when n is near Integer.MAX_VALUE.
		for (long d = 2; d * d <= n; d++)
			if (n % d == 0) return false;
		return true;
	}
}
