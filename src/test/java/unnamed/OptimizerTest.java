/*
 * Exercises least-squares optimizers on straight-line fits, a tolerance-based convergence check, a
 * point set with a search driver, one-dimensional bracketing and Brent minimisation, and an
 * evaluation counter with a limit. Each observation is a Parameter whose theoretical value and
 * derivatives read the current estimates of the Variables it captures. The optimizers therefore
 * update those Variables in place, and the tests read the fitted values from them afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OptimizerTest {

	/** Observation y = a x + b at one x. */
	private static Parameter line(final Variable a, final Variable b, final double x, final double y) {
		// y is the measured value; every observation passes 1.0 as the first argument.
		return new Parameter(1.0, y) {
			@Override
			public double getTheoreticalValue() {
				// Read on each call, so every iteration sees the latest estimates of a and b.
				return a.getEstimate() * x + b.getEstimate();
			}

			@Override
			public double getPartialDerivative(Variable p) {
				// Derivatives of a x + b: x for a, 1 for b, 0 for any other variable.
				return p == a ? x : p == b ? 1.0 : 0.0;
			}
		};
	}

	private static ModelSpec model(final Variable[] inputs, final Parameter... obs) {
		return new ModelSpec() {
			public Parameter[] getParameters() {
				return obs;
			}

			public Variable[] getInputs() {
				return inputs;
			}

			// The same array serves as inputs and outputs.
			public Variable[] getOutputs() {
				return inputs;
			}
		};
	}

	@Test
	void levenbergMarquardtFitsLine() throws Exception {
		final Variable a = new Variable("a", 0.0);
		final Variable b = new Variable("b", 0.0);
		// All points lie on y = 2x + 1, so the fit is exact.
		final Parameter[] obs = { line(a, b, 0, 1), line(a, b, 1, 3), line(a, b, 2, 5), line(a, b, 3, 7) };
		new LevenbergMarquardtOptimizer().optimize(model(new Variable[] { a, b }, obs));
		assertEquals(2.0, a.getEstimate(), 1e-8);
		assertEquals(1.0, b.getEstimate(), 1e-8);
	}

	@Test
	void gaussNewtonFitsLineAndRefusesSingularSystem() throws Exception {
		final Variable a = new Variable("a", 0.0);
		final Variable b = new Variable("b", 0.0);
		// y = 2x + 1 with +-0.1 on the middle points: least squares a = 2.04, b = 0.99
		new GaussNewtonOptimizer(20, 1e-12, 1e-12).optimize(model(new Variable[] { a, b },
				line(a, b, 0, 1), line(a, b, 1, 3.1), line(a, b, 2, 4.9), line(a, b, 3, 7.2)));
		// Worked check: mean x 1.5, mean y 4.05, Sxy = 10.2, Sxx = 5, so a = 10.2/5 = 2.04 and b =
		// 4.05 - 2.04*1.5 = 0.99.
		assertEquals(2.04, a.getEstimate(), 1e-9);
		assertEquals(0.99, b.getEstimate(), 1e-9);

		// all observations at x = 1: a and b cannot be told apart
		final Variable c = new Variable("c", 0.0);
		final Variable d = new Variable("d", 0.0);
		// Both observations share x = 1, so the derivative columns for c and d are identical and
		// the system is singular.
		assertThrows(FormattedMessageException.class, () -> new GaussNewtonOptimizer().optimize(
				model(new Variable[] { c, d }, line(c, d, 1, 2), line(c, d, 1, 3))));
	}

	@Test
	void toleranceComparatorNeedsBothTolerancesExceeded() {
		final ToleranceComparator c = new ToleranceComparator(1e-6, 1e-3);
		final Tile big = new TileImpl(new double[] { 1e6, 0 }, false);
		// Converged when within either tolerance: here the relative change 0.5/1e6 = 5e-7 is under
		// 1e-6; in the next case the absolute change 1e-4 is under 1e-3; the third case, a change
		// of 2 (relative 2e-6), exceeds both.
		assertTrue(c.converged(1, big, new TileImpl(new double[] { 1e6 + 0.5, 0 }, false)));
		assertTrue(c.converged(1, big, new TileImpl(new double[] { 1e6, 1e-4 }, false)));
		assertTrue(!c.converged(1, big, new TileImpl(new double[] { 1e6 + 2, 0 }, false)));
	}

	@Test
	void simplexBuiltFromStepsAndSortedByValue() {
		// Steps {1, 1} from base (0, 0) give vertices (0,0), (1,0) and (1,1). The empty sortPoints
		// is not called in this test.
		final AbstractPointSet simplex = new AbstractPointSet(new double[] { 1, 1 }) {
			public void sortPoints(Function4 f, java.util.Comparator<WeightedArray> c) {
			}
		};
		simplex.setFromBase(new double[] { 0, 0 });
		// vertices (0, 0), (1, 0), (1, 1); sorted by x^2 + 3 y^2 in reverse
		simplex.evaluate(p -> p[0] * p[0] + 3 * p[1] * p[1], (a, b) -> Double.compare(b.getSecond(), a.getSecond()));
		assertEquals(4.0, simplex.get(0).getSecond(), 0);
		assertEquals(1.0, simplex.get(1).getArray()[0], 0);
		assertEquals(0.0, simplex.get(2).getSecond(), 0);
		// An empty step array is refused.
		assertThrows(NonPositiveSampleCountException.class, () -> new AbstractPointSet(new double[0][]) {
			public void sortPoints(Function4 f, java.util.Comparator<WeightedArray> c) {
			}
		});
	}

	@Test
	void goldenSectionBracketsMinimum() throws Exception {
		final GoldenSectionOptimizer bracket = new GoldenSectionOptimizer();
		// The minimum at 3 lies beyond the starting points 0 and 1, so the bracket must grow past
		// them; left and right may come in either order, hence min and max.
		bracket.optimize(x -> (x - 3) * (x - 3), GoalType.MINIMIZE, 0, 1);
		final double lo = Math.min(bracket.getLeft(), bracket.getRight());
		final double hi = Math.max(bracket.getLeft(), bracket.getRight());
		assertTrue(lo <= 3 && 3 <= hi, lo + " " + hi);
	}

	@Test
	void brentFindsMinimumAndMaximum() {
		final BrentOptimizer brent = new BrentOptimizer(1e-10, 1e-14);
		// cos is minimised on [1, 5] from 2 at pi with value -1, and maximised on [4, 8] from 5 at
		// 2pi with value 1.
		final Point22 min = brent.optimize(100, x -> Math.cos(x), GoalType.MINIMIZE, 1, 5, 2);
		assertEquals(Math.PI, min.getPoint(), 1e-8);
		assertEquals(-1, min.getValue(), 1e-12);
		final Point22 max = brent.optimize(100, x -> Math.cos(x), GoalType.MAXIMIZE, 4, 8, 5);
		assertEquals(2 * Math.PI, max.getPoint(), 1e-8);
		assertEquals(1, max.getValue(), 1e-12);
		// the evaluation budget is kept
		assertThrows(IllegalStateException.class, () -> brent.optimize(3, x -> Math.cos(x), GoalType.MINIMIZE, 1, 5, 2));
	}

	/** A point set that reflects its worst vertex through the others' centre, or shrinks to the best vertex. */
	private static AbstractPointSet reflecting() {
		// Each call does one step: the reflection r = p0 + p1 - worst is twice the centre of p0
		// and p1 minus the worst vertex. It replaces the worst vertex if it ranks ahead of p1;
		// otherwise p1 and p2 move halfway toward p0. The points are then sorted by c and stored.
		return new AbstractPointSet(new double[] { 1, 1 }) {
			public void sortPoints(Function4 f, java.util.Comparator<WeightedArray> c) {
				final WeightedArray[] p = getPoints();
				final double[] worst = p[2].getArray();
				final double[] r = new double[2];
				for (int j = 0; j < 2; j++) {
					r[j] = p[0].getArray()[j] + p[1].getArray()[j] - worst[j];
				}
				final WeightedArray reflected = new WeightedArray(r, f.value(r));
				// The comparator decides which way is better, so the same step serves minimising
				// and maximising.
				if (c.compare(reflected, p[1]) < 0) {
					p[2] = reflected;
				} else {
					for (int i = 1; i < 3; i++) {
						final double[] s = new double[2];
						for (int j = 0; j < 2; j++) {
							s[j] = (p[0].getArray()[j] + p[i].getArray()[j]) / 2;
						}
						p[i] = new WeightedArray(s, f.value(s));
					}
				}
				java.util.Arrays.sort(p, c);
				setPoints(p);
			}
		};
	}

	@Test
	void optimalSearchFindsMinimumAndMaximum() {
		// The bowl's minimum is 0 at (1, -2), so 5 - bowl peaks at 5 there.
		final Function4 bowl = p -> (p[0] - 1) * (p[0] - 1) + (p[1] + 2) * (p[1] + 2);
		OptimalSearch search = new OptimalSearch(1e-12, 1e-12);
		WeightedArray best = search.search(10000, bowl, GoalType.MINIMIZE, reflecting(), new StartPoint(new double[] { 0, 0 }));
		assertEquals(1, best.getArray()[0], 1e-4);
		assertEquals(-2, best.getArray()[1], 1e-4);
		search = new OptimalSearch(1e-12, 1e-12);
		best = search.search(10000, p -> 5 - bowl.value(p), GoalType.MAXIMIZE, reflecting(), new StartPoint(new double[] { 3, 3 }));
		assertEquals(5, best.getSecond(), 1e-8);
		// A budget of 5 evaluations is too small to converge.
		assertThrows(IllegalStateException.class, () -> new OptimalSearch(1e-12, 1e-12).search(5, bowl, GoalType.MINIMIZE,
				reflecting(), new StartPoint(new double[] { 0, 0 })));
		// Without a point set or a start point the search throws NullArgumentException.
		assertThrows(NullArgumentException.class, () -> new OptimalSearch().search(10, bowl, GoalType.MINIMIZE));
	}

	@Test
	void boundedEvaluatorStopsPastItsLimit() throws Exception {
		// Each run increments the count three times and returns the count as the point.
		final BoundedEvaluator evaluator = new BoundedEvaluator() {
			public Measurable evaluate() throws OptimizationException {
				for (int i = 0; i < 3; i++) {
					increment();
				}
				return new Measurable(new double[] { getCount() }, 0);
			}

			public double[][] evaluateJacobian(double[] point) {
				return null;
			}
		};
		evaluator.setLimit(3);
		// A limit of 3 allows all three increments.
		assertEquals(3, evaluator.run(null, java.util.List.of(), GoalType.MINIMIZE, true).getPoint()[0], 0);
		evaluator.setLimit(2);
		// Three increments exceed a limit of 2.
		assertThrows(OptimizationException.class, () -> evaluator.run(null, java.util.List.of(), GoalType.MINIMIZE, true));
	}
}
