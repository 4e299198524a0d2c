/*
 * Runs each WELL generator twice from the same seed in lockstep, and checks that both give equal
 * draws and that ten buckets all fill. It also checks that reseeding restarts a sequence.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RandomGeneratorTest {

	@Test
	void wellGeneratorsRepeatForASeedAndStayInRange() {
		Randomizer[] pairs = { new Well19937Generator(42L), new Well19937Generator(42L),
				new Well512Generator(7), new Well512Generator(7),
				new Well1024Generator(9), new Well1024Generator(9), new Well512Generator2(3), new Well512Generator2(3) };
		// The array holds the generators in twin pairs, so p steps by 2.
		for (int p = 0; p < pairs.length; p += 2) {
			boolean[] seen = new boolean[10];
			for (int i = 0; i < 2000; i++) {
				int a = pairs[p].nextInt(10);
				assertEquals(a, pairs[p + 1].nextInt(10));
				seen[a] = true;
				double d = pairs[p].nextDouble();
				// The twin draws its double as well, so both generators stay in step.
				pairs[p + 1].nextDouble();
				assertTrue(d >= 0 && d < 1);
			}
			// Each of the values 0 to 9 turns up at least once in 2000 draws.
			for (boolean s : seen) assertTrue(s);
		}
	}

	@Test
	void reseedingWithAnIntRestartsTheSequence() {
		Well19937Generator g = new Well19937Generator(5);
		long first = g.nextLong();
		// Reseeding with the same int must reproduce the first long.
		g.setSeed(5);
		assertEquals(first, g.nextLong());
		SeededRandom r = new SeededRandom(3);
		int x = r.nextInt(1000);
		r.setSeed(3);
		assertEquals(x, r.nextInt(1000));
	}
}
