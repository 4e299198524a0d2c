/*
 * Checks that resampleGradient, given two colours, two destination slots and positions 0 and 1,
 * writes both slots with each colour unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class CurveMathTest {

	@Test
	void resampleGradientWritesEveryDestinationEntry() {
		final int[] dest = new int[2];
		CurveMath.resampleGradient(new int[] { 0xff102030, 0xff405060 }, dest, 2, 0, 1, new float[] { 0, 1 });
		assertArrayEquals(new int[] { 0xff102030, 0xff405060 }, dest);
	}
}
