/*
 * Checks that a SynchronizedVector with capacity 2 keeps only the two newest values, that
 * getEnergy sums their squares (4 + 9 = 13), and that a copy keeps its own values and capacity
 * after the original changes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SynchronizedVectorTest {

	@Test
	void keepsAWindowAndCopiesApart() {
		SynchronizedVector v = new SynchronizedVector(2);
		for (double x : new double[] { 1, 2, 3 }) v.addValue(x);
		assertArrayEquals(new double[] { 2, 3 }, v.getValues(), 0);
		assertEquals(13, v.getEnergy(), 0);
		SynchronizedVector c = v.copy();
		v.addValue(4);
		assertArrayEquals(new double[] { 2, 3 }, c.getValues(), 0);
		assertEquals(2, c.getCapacity());
	}
}
