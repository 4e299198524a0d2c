/*
 * Checks four numeric tools against values worked out by hand. These are a Gauss–Legendre rule,
 * Kendall's tau, a weighted random draw, and a score over point clusters.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class QuadratureAndRankTest {

	@Test
	void gaussLegendreIntegratesPolynomialsExactly() {
		// A four-point Gauss–Legendre rule on [-1, 1] is exact up to degree 7. So the weights sum
		// to 2, the integral of x^6 is 2/7, and the odd term 2x^3 integrates to 0.
		Pair4<double[], double[]> rule = new GaussLegendreRule().getDoubleRule(4);
		double sum = 0, cubic = 0;
		for (int i = 0; i < 4; i++) {
			double x = rule.getFirst()[i], w = rule.getSecond()[i];
			sum += w;
			cubic += w * (x * x * x * x * x * x + 2 * x * x * x);
		}
		assertEquals(2, sum, 1e-12);
		assertEquals(2.0 / 7, cubic, 1e-12);
		// A rule with zero points is rejected.
		assertThrows(EvaluationException.class, () -> new GaussLegendreRule().getDoubleRule(0));
	}

	@Test
	void kendallTauOfAgreeingAndReversedRanks() {
		KendallTau k = new KendallTau();
		double[] x = { 1, 2, 3, 4, 5 };
		assertEquals(1, k.kendallTau(x, new double[] { 2, 4, 6, 8, 10 }), 1e-12);
		assertEquals(-1, k.kendallTau(x, new double[] { 5, 4, 3, 2, 1 }), 1e-12);
		// One swapped pair among the 10 pairs gives (9 − 1) / 10 = 0.8.
		assertEquals(0.8, k.kendallTau(x, new double[] { 1, 3, 2, 4, 5 }), 1e-12);
	}

	@Test
	void enumeratedDistributionFollowsItsWeights() {
		EnumeratedDistribution<String> d = new EnumeratedDistribution<String>(new Well19937Generator(3L),
				Arrays.asList(Pair4.of("a", 3.0), Pair4.of("b", 1.0)));
		assertEquals(0.75, d.probability("a"), 1e-12);
		int a = 0;
		for (int i = 0; i < 4000; i++) if (d.sampleOne().equals("a")) a++;
		// 4000 draws at 0.75 expect 3000 "a" results, and 150 is the allowed spread.
		assertEquals(3000, a, 150);
	}

	@Test
	void clusterScoreIsTheSpreadOfDistancesToTheCentres() {
		PointCluster<DataPoint> c = new PointCluster<DataPoint>();
		for (double x : new double[] { 0, 1, 5 }) c.addPoint(new DataPoint(x, 0, 1));
		DistanceMeasure euclid = (a, b) -> Math.hypot(a[0] - b[0], a[1] - b[1]);
		// distances 2, 1, 3 to the centre (2, 0): their variance is 1
		assertEquals(1, new PairwiseScorer<DataPoint>(euclid).score(Arrays.asList(c, new PointCluster<DataPoint>())), 1e-12);
	}
}
