package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HalfStepKernelTest {

	/** The midpoint rule multiplies y' = y by 1 + h + h^2/2 a step; within it the state is a parabola. */
	@Test
	void midpointRuleStepsAndInterpolates() throws Exception {
		// The test system y' = y, whose exact growth the kernel's step factor is checked against.
		final OdeSystem growth = new OdeSystem() {
			public int getDimension() {
				return 1;
			}

			public void computeDerivatives(double t, double[] y, double[] yDot) {
				yDot[0] = y[0];
			}
		};
		final List<double[]> seen = new ArrayList<>();
		final HalfStepKernel midpoint = new HalfStepKernel(0.5);
		// Samples every 0.25 over [0, 1], so the handler sees t = 0, 0.25, 0.5, 0.75 and 1: five
		// calls.
		midpoint.addStepHandler(new StepIntegrator(0.25, (t, y, yDot, last) -> seen.add(new double[] { t, y[0], yDot[0] })));
		final double[] y = new double[1];
		midpoint.integrate(growth, 0, new double[] { 1 }, 1.0, y);
		// Two steps of 0.5, each multiplying by 1 + 0.5 + 0.125 = 1.625.
		assertEquals(1.625 * 1.625, y[0], 1e-15);
		assertEquals(5, seen.size());
		// halfway through the first step: 1 + 0.25 * (k1 + k2) / 2 with k1 = 1, k2 = 1.25; slope k2
		assertEquals(1.28125, seen.get(1)[1], 1e-12);
		assertEquals(1.25, seen.get(1)[2], 1e-12);
		assertEquals(1.625, seen.get(2)[1], 1e-12);
	}
}
