/*
 * Checks that raising 2.0 to the power -3 gives exactly 0.125, the reciprocal of 8.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DoubleDoubleTest {

	@Test
	void negativeExponentGivesTheReciprocalPower() {
		assertEquals(0.125, DoubleDouble.getValue(DoubleDouble.pow(new DoubleDouble(2.0), -3)));
	}
}
