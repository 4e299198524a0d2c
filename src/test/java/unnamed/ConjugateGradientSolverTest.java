package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Checks that ConjugateGradientSolver finds the minimum of a convex quadratic in two variables
 * with each UpdateFormula, starting from (5, 5).
 */
class ConjugateGradientSolverTest {

	@Test
	void findsTheMinimumOfAQuadratic() throws ConvergenceException {
		// Setting the gradient to zero gives 2x + y = 2 and x + 8y = -16, so x = 32/15 and y = 2 -
		// 2x = -34/15.
		Function4 f = p -> (p[0] - 1) * (p[0] - 1) + 4 * (p[1] + 2) * (p[1] + 2) + p[0] * p[1];
		VectorTransform grad = p -> new double[] { 2 * (p[0] - 1) + p[1], 8 * (p[1] + 2) + p[0] };
		// The search stops once the getSecond2 values of two successive points differ by less than
		// 1e-14.
		ConvergenceChecker<WeightedVector> checker = (i, prev, cur) -> Math.abs(prev.getSecond2() - cur.getSecond2()) < 1e-14;
		// Every update formula must reach the same point within 1e-5.
		for (UpdateFormula u : UpdateFormula.values()) {
			WeightedVector opt = new ConjugateGradientSolver(u, checker).solve(new FunctionWrapper(f), new SourceHolder2(grad),
					new DataVector(new double[] { 5, 5 }), InitialGuess.MINIMIZE);
			// the gradient vanishes at (32/15, -34/15)
			assertArrayEquals(new double[] { 32.0 / 15, -34.0 / 15 }, opt.getValues(), 1e-5);
		}
	}
}
