/*
 * Feeds the vectors (i, 10i) for i = 1 to 3 into SynchronizedStatistics2 and checks the summary of
 * each component and the cross-component matrix. It also checks two refused calls, and that after
 * clearAll the per-component accumulators can be replaced.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SynchronizedStatistics2Test {

	@Test
	void summarisesEachComponent() {
		SynchronizedStatistics2 s = new SynchronizedStatistics2(2, true);
		for (int i = 1; i <= 3; i++) s.setValues(new double[] { i, 10 * i });
		// Sums are 6 and 60 and means 2 and 20, toArray gives the minima 1 and 10, and
		// getSortedCopy the variances 1 and 100; the covariance (10 + 0 + 10) / 2 is 10.
		assertArrayEquals(new double[] { 6, 60 }, s.getValues(), 1e-12);
		assertArrayEquals(new double[] { 2, 20 }, s.getSamples(), 1e-12);
		assertArrayEquals(new double[] { 1, 10 }, s.toArray(), 1e-12);
		assertArrayEquals(new double[] { 2, 20 }, s.getSorted(), 1e-12);
		assertArrayEquals(new double[] { 1, 100 }, s.getSortedCopy(), 1e-12);
		assertEquals(10, s.getMetric().getEntry(0, 1), 1e-12);
		// Replacing the accumulators while values are held throws, and a three-element vector for
		// two components is refused.
		assertThrows(MessageException.class, () -> s.setElements(s.getElements()));
		assertThrows(DimensionException3.class, () -> s.setValues(new double[3]));
		s.clearAll();
		assertEquals(0, s.getCount());
		// Once cleared, new accumulators are accepted, and getValues then reads from this
		// MinEstimator pair, so a single vector gives back 4 and 5.
		s.setElements(new Accumulator[] { new MinEstimator(), new MinEstimator() });
		s.setValues(new double[] { 4, 5 });
		assertArrayEquals(new double[] { 4, 5 }, s.getValues(), 0);
	}
}
