package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OptimizerTest {

	/** Observation y = a x + b at one x. */
	private static Parameter line(final Variable a, final Variable b, final double x, final double y) {
		return new Parameter(1.0, y) {
			@Override
			public double getTheoreticalValue() {
				return a.getEstimate() * x + b.getEstimate();
			}

			@Override
			public double getPartialDerivative(Variable p) {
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

			public Variable[] getOutputs() {
				return inputs;
			}
		};
	}

	@Test
	void levenbergMarquardtFitsLine() throws Exception {
		final Variable a = new Variable("a", 0.0);
		final Variable b = new Variable("b", 0.0);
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
		assertEquals(2.04, a.getEstimate(), 1e-9);
		assertEquals(0.99, b.getEstimate(), 1e-9);

		// all observations at x = 1: a and b cannot be told apart
		final Variable c = new Variable("c", 0.0);
		final Variable d = new Variable("d", 0.0);
		assertThrows(FormattedMessageException.class, () -> new GaussNewtonOptimizer().optimize(
				model(new Variable[] { c, d }, line(c, d, 1, 2), line(c, d, 1, 3))));
	}

	@Test
	void toleranceComparatorNeedsBothTolerancesExceeded() {
		final ToleranceComparator c = new ToleranceComparator(1e-6, 1e-3);
		final Tile big = new TileImpl(new double[] { 1e6, 0 }, false);
		assertTrue(c.converged(1, big, new TileImpl(new double[] { 1e6 + 0.5, 0 }, false)));
		assertTrue(c.converged(1, big, new TileImpl(new double[] { 1e6, 1e-4 }, false)));
		assertTrue(!c.converged(1, big, new TileImpl(new double[] { 1e6 + 2, 0 }, false)));
	}

	@Test
	void simplexBuiltFromStepsAndSortedByValue() {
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
		assertThrows(NonPositiveSampleCountException.class, () -> new AbstractPointSet(new double[0][]) {
			public void sortPoints(Function4 f, java.util.Comparator<WeightedArray> c) {
			}
		});
	}

	@Test
	void goldenSectionBracketsMinimum() throws Exception {
		final GoldenSectionOptimizer bracket = new GoldenSectionOptimizer();
		bracket.optimize(x -> (x - 3) * (x - 3), GoalType.MINIMIZE, 0, 1);
		final double lo = Math.min(bracket.getLeft(), bracket.getRight());
		final double hi = Math.max(bracket.getLeft(), bracket.getRight());
		assertTrue(lo <= 3 && 3 <= hi, lo + " " + hi);
	}

	@Test
	void brentFindsMinimumAndMaximum() {
		final BrentOptimizer brent = new BrentOptimizer(1e-10, 1e-14);
		final Point22 min = brent.optimize(100, x -> Math.cos(x), GoalType.MINIMIZE, 1, 5, 2);
		assertEquals(Math.PI, min.getPoint(), 1e-8);
		assertEquals(-1, min.getValue(), 1e-12);
		final Point22 max = brent.optimize(100, x -> Math.cos(x), GoalType.MAXIMIZE, 4, 8, 5);
		assertEquals(2 * Math.PI, max.getPoint(), 1e-8);
		assertEquals(1, max.getValue(), 1e-12);
		// the evaluation budget is kept
		assertThrows(IllegalStateException.class, () -> brent.optimize(3, x -> Math.cos(x), GoalType.MINIMIZE, 1, 5, 2));
	}
}
