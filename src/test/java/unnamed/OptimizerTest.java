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

	@Test
	void levenbergMarquardtFitsLine() throws Exception {
		final Variable a = new Variable("a", 0.0);
		final Variable b = new Variable("b", 0.0);
		final Parameter[] obs = { line(a, b, 0, 1), line(a, b, 1, 3), line(a, b, 2, 5), line(a, b, 3, 7) };
		new LevenbergMarquardtOptimizer().optimize(new ModelSpec() {
			public Parameter[] getParameters() {
				return obs;
			}

			public Variable[] getInputs() {
				return new Variable[] { a, b };
			}

			public Variable[] getOutputs() {
				return getInputs();
			}
		});
		assertEquals(2.0, a.getEstimate(), 1e-8);
		assertEquals(1.0, b.getEstimate(), 1e-8);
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
