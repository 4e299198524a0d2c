/*
 * Checks MersenneTwister's first outputs against reference values, then checks bounded draws.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RandomTest {

	@Test
	void mersenneTwisterGivesTheReferenceSequence() {
		// MT19937 seeded with 5489 starts with 3499211612, 581869302
		final MersenneTwister mt = new MersenneTwister(5489);
		// The mask reads the signed int as an unsigned 32-bit value, to match the reference
		// number.
		assertEquals(3499211612L, mt.nextInt() & 0xffffffffL);
		assertEquals(581869302L, mt.nextInt() & 0xffffffffL);
		for (int i = 0; i < 1000; i++) {
			final int k = mt.nextInt(7);
			assertTrue(k >= 0 && k < 7);
		}
	}
}
