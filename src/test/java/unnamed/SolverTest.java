package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SolverTest {

	/** x^2 - 2 with its derivative 2x. */
	private static final Copyable2 SQUARE_MINUS_TWO = new Copyable2() {
		public double value(double x) {
			return x * x - 2;
		}

		public Copyable copy() {
			return x -> 2 * x;
		}
	};

	@Test
	void bisectionFindsRoot() throws Exception {
		final BisectionSolver solver = new BisectionSolver();
		assertEquals(Math.sqrt(2), solver.solve(100, SQUARE_MINUS_TWO, 0, 2), 1e-6);
	}

	@Test
	void newtonFindsRootAndNeedsDerivative() throws Exception {
		assertEquals(Math.sqrt(2), new NewtonSolver().solve(100, SQUARE_MINUS_TWO, 0, 2), 1e-6);
		assertThrows(IllegalArgumentException.class, () -> new NewtonSolver().solve(100, x -> x, -1, 2));
	}

	@Test
	void bracketAndSolveOnTheHelpers() throws Exception {
		final double[] bracket = SolverUtils.bracket(SQUARE_MINUS_TWO, 0.5, 0, 10);
		assertEquals(Math.sqrt(2), SolverUtils.solve(SQUARE_MINUS_TWO, bracket[0], bracket[1], 1e-9), 1e-8);
	}

	@Test
	void bracketSolversFindRoot() throws Exception {
		final UnivariateFunction f = x -> x * x - 2;
		assertEquals(Math.sqrt(2), new BrentSolver().solve(100, f, 0, 2, 1), 1e-6);
		assertEquals(Math.sqrt(2), new BrentSolver2().solve(100, f, 0, 2), 1e-6);
		assertEquals(Math.sqrt(2), new BrentSolver3().solve(100, f, 0, 2), 1e-6);
		assertThrows(IllegalArgumentException.class, () -> new BrentSolver().solve(100, f, 2, 3, 2.5));
	}

	@Test
	void falsePositionFindsRootOrRefusesNoBracket() throws Exception {
		final UnivariateFunction f = x -> x * x - 2;
		assertEquals(Math.sqrt(2), new DefaultSolver(1e-12).solve(1000, f, 0, 2), 1e-10);
		assertThrows(BoundedDistribution.class, () -> new DefaultSolver().solve(100, f, 2, 3));
	}
}
