/*
 * Checks the statistics helpers on small hand-worked data: a third-moment accumulator, range
 * evaluators for sum, maximum and weighted product, an aggregate that copied contributors feed,
 * and merging those contributors. Also covered are a rolling window, summary functions over arrays
 * and a generalized least squares fit. Each expected value below is computed from the data by
 * hand.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StatisticsTest {

	@Test
	void thirdMomentOfSamples() {
		final ThirdMomentAccumulator m = new ThirdMomentAccumulator();
		for (final double x : new double[] { 1, 2, 3, 4, 10 }) {
			m.add(x);
		}
		// deviations from the mean 4: -3 -2 -1 0 6
		assertEquals(180.0, m.getThirdMoment(), 1e-9);
		// secondMoment is read as a field: the squared deviations 9, 4, 1, 0 and 36 sum to 50,
		// while their cubes sum to 180.
		assertEquals(9 + 4 + 1 + 36, m.secondMoment, 1e-9);
	}

	@Test
	void sumAndMaxOverRanges() {
		final double[] values = { 5, -1, 7, 2 };
		// The range is given as start and length: from index 1, three values give -1 + 7 + 2 = 8;
		// a length of 0 gives NaN, and start 2 with length 3 runs past the four values and throws.
		assertEquals(8.0, new SumAccumulator().evaluate(values, 1, 3), 0);
		assertEquals(7.0, new RunningMax().evaluate(values, 0, 4), 0);
		assertTrue(Double.isNaN(new SumAccumulator().evaluate(values, 0, 0)));
		assertThrows(IllegalArgumentException.class, () -> new RunningMax().evaluate(values, 2, 3));
	}

	@Test
	void weightedProduct() {
		final ProductAccumulator p = new ProductAccumulator();
		// Each value is raised to its weight, so 2² · 3¹ = 12; weights that are all zero are
		// refused with IllegalArgumentException.
		assertEquals(2 * 2 * 3, p.productPairRange(new double[] { 2, 3 }, new double[] { 2, 1 }, 0, 2), 1e-12);
		assertThrows(IllegalArgumentException.class,
				() -> p.productPairRange(new double[] { 2, 3 }, new double[] { 0, 0 }, 0, 2));
	}

	@Test
	void aggregateOfContributorsAndMergeAgree() {
		final SynchronizedStatistics aggregate = new SynchronizedStatistics();
		// Values added to a copy are also counted in the aggregate it came from, so the aggregate
		// sees all five values while first keeps only its own three.
		final StatisticsAccumulator first = aggregate.copy();
		final StatisticsAccumulator second = aggregate.copy();
		for (final double v : new double[] { 1, 2, 3 }) {
			first.addValue(v);
		}
		for (final double v : new double[] { 10, 20 }) {
			second.addValue(v);
		}
		// 1, 2, 3, 10, 20: mean 7.2, variance 63.7
		assertEquals(5, aggregate.getCount());
		// The getters are checked against these results: getMax gives the mean, getMid the sample
		// variance (254.8 / 4), getMin its square root, getCenter the maximum 20, getValue the
		// minimum 1 and getSpan the sum 36.
		assertEquals(7.2, aggregate.getMax(), 1e-12);
		assertEquals(63.7, aggregate.getMid(), 1e-12);
		assertEquals(Math.sqrt(63.7), aggregate.getMin(), 1e-12);
		assertEquals(20, aggregate.getCenter(), 0);
		assertEquals(1, aggregate.getValue(), 0);
		assertEquals(36, aggregate.getSpan(), 0);
		assertEquals(3, first.getCount());

		// Merging the two contributors gives the same summary as the aggregate they fed.
		final Measurements merged = SynchronizedStatistics.merge(java.util.List.of(first, second));
		assertEquals(5, merged.getCount());
		assertEquals(7.2, merged.getMax(), 1e-12);
		assertEquals(63.7, merged.getMid(), 1e-12);
		assertEquals(20, merged.getCenter(), 0);
		assertEquals(1, merged.getValue(), 0);
		assertEquals(36, merged.getSpan(), 0);
	}

	@Test
	void runningStatisticsOverARollingWindow() {
		// With capacity 4, the first value, 100, is pushed out by the fifth; the same getter
		// pairing holds, giving mean 4, maximum 10, minimum 1 and sum 16, and the median of 1, 2,
		// 3 and 10 is 2.5.
		final RunningStatistics stats = new RunningStatistics(4);
		for (final double v : new double[] { 100, 1, 2, 3, 10 }) {
			stats.addValue(v);
		}
		// the window keeps 1, 2, 3, 10: mean 4, variance 50 / 3
		assertEquals(4, stats.getCount());
		assertEquals(4.0, stats.getMax(), 1e-12);
		assertEquals(50 / 3.0, stats.getMid(), 1e-12);
		assertEquals(Math.sqrt(50 / 3.0), stats.getMin(), 1e-12);
		assertEquals(10.0, stats.getCenter(), 0);
		assertEquals(1.0, stats.getValue(), 0);
		assertEquals(16.0, stats.getSpan(), 0);
		assertEquals(2.5, stats.quantile(50), 1e-12);
		assertEquals(1.0, stats.getLeftValue(), 0);
		// A capacity of zero is refused.
		assertThrows(IllegalArgumentException.class, () -> stats.setCapacity(0));
	}

	@Test
	void summaryStatisticsOfArrays() {
		final double[] values = { 1, 2, 4, 8 };
		// For 1, 2, 4 and 8 the mean is 3.75 and the squared deviations sum to 28.75. The median
		// is the midpoint of 2 and 4, and the squares 1 + 4 + 16 + 64 = 85 give the quadratic
		// mean. variance divides by n - 1, moment by n, and percentile 100 gives the maximum.
		assertEquals(15.0, Statistics.sum(values), 0);
		assertEquals(3.0, Statistics.median(values), 1e-12);
		assertEquals(Math.pow(64, 0.25), Statistics.geometricMean(values), 1e-12);
		assertEquals(4 / (1 + 0.5 + 0.25 + 0.125), Statistics.harmonicMean(values), 1e-12);
		assertEquals(Math.sqrt(85 / 4.0), Statistics.quadraticMean(values), 1e-12);
		assertEquals(28.75 / 3, Statistics.variance(values), 1e-12);
		assertEquals(28.75 / 4, Statistics.moment(values), 1e-12);
		assertEquals(Math.sqrt(28.75 / 3), Statistics.standardDeviation(values), 1e-12);
		assertEquals(8.0, Statistics.percentile(values, 100), 0);
		// deviations -2.75 -1.75 0.25 4.25: cubes sum to 50.625, s^2 = 28.75 / 3
		assertEquals(4 * 50.625 / (3 * 2 * Math.pow(28.75 / 3, 1.5)), Statistics.skewness(values), 1e-12);
		final double[] z = Statistics.standardize(values);
		// Standardized values have mean zero, so the four of them sum to zero.
		assertEquals(0.0, z[0] + z[1] + z[2] + z[3], 1e-12);
		// Arrays of lengths 4 and 2 cannot be paired, so meanDifference throws.
		assertThrows(IllegalArgumentException.class, () -> Statistics.meanDifference(values, new double[2]));
	}

	@Test
	void generalizedLeastSquaresRegression() {
		final LinearEstimator gls = new LinearEstimator();
		final double[][] x = { { 1, 0 }, { 1, 1 }, { 1, 2 }, { 1, 3 } };
		final double[][] identity = { { 1, 0, 0, 0 }, { 0, 1, 0, 0 }, { 0, 0, 1, 0 }, { 0, 0, 0, 1 } };
		gls.fitModel(new double[] { 1, 3.1, 4.9, 7.2 }, x, identity);
		// with unit covariance: ordinary least squares, y = 0.99 + 2.04 x, residual sum of squares 0.042
		assertEquals(0.99, gls.getGain().getEntry(0), 1e-12);
		assertEquals(2.04, gls.getGain().getEntry(1), 1e-12);
		// computeError divides the residual sum of squares by n - p = 4 - 2.
		assertEquals(0.042 / 2, gls.computeError(), 1e-12);
		// XᵀX is [[4, 6], [6, 14]] with determinant 20, so the first diagonal entry of its inverse
		// is 14/20.
		assertEquals(14 / 20.0, gls.getCovariance().getEntry(0, 0), 1e-12);
		// Two observations against the 4 by 4 covariance do not match in size and are refused.
		assertThrows(IllegalArgumentException.class,
				() -> gls.fitModel(new double[] { 1, 2 }, new double[][] { { 1, 0 }, { 1, 1 } }, identity));
	}
}
