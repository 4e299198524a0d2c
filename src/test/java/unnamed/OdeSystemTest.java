/*
 * Checks that PartitionedOdeSystem turns a second-order equation into a first-order system twice
 * its size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OdeSystemTest {

	@Test
	void secondOrderSystemBecomesFirstOrder() throws Exception {
		// y'' = -y, one equation
		final PartitionedOdeSystem system = new PartitionedOdeSystem(new Context22() {
			public int getSize() {
				return 1;
			}

			public void evaluate(double t, double[] y, double[] yDot, double[] yDDot) {
				yDDot[0] = -y[0];
			}
		});
		assertEquals(2, system.getDimension());
		final double[] yDot = new double[2];
		// State [y, y'] = [3, 5] gives derivatives [y', y''] = [5, -y] = [5, -3].
		system.computeDerivatives(0, new double[] { 3, 5 }, yDot);
		assertArrayEquals(new double[] { 5, -3 }, yDot, 0);
	}
}
