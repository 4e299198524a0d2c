/*
 * Checks arbitrary-precision elementary functions at 40 significant digits, against the known
 * digits of pi and against Math results in double precision. It also checks integer, negative and
 * zero cases of powers, and the NaN result and flag of an invalid one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BigMathTest {

	private static final NumberFactory F = new NumberFactory(40);

	private static double d(BigFloat x) {
		// The value is read back through its decimal text, so the comparison with Math uses a
		// rounded double; the tolerances near 1e-16 match that precision.
		return Double.parseDouble(x.toString());
	}

	private static BigFloat n(String s) {
		return F.parse(s);
	}

	@Test
	void elementaryFunctionsToFortyDigits() {
		assertEquals("3.141592653589793238462643383279502884197", F.pi().toString());
		assertEquals(F.e(), BigMath.exp(n("1")));
		assertEquals(Math.exp(-2.5), d(BigMath.exp(n("-2.5"))), 1e-17);
		assertEquals(Math.sin(-2), d(BigMath.sin(n("-2"))), 1e-16);
		assertEquals(Math.cos(2), d(BigMath.cos(n("2"))), 1e-16);
		assertEquals(Math.tan(0.5), d(BigMath.tan(n("0.5"))), 1e-16);
		assertEquals(Math.atan(3), d(BigMath.atan(n("3"))), 1e-16);
		assertEquals(Math.asin(0.5), d(BigMath.asin(n("0.5"))), 1e-16);
		assertEquals(Math.acos(-0.5), d(BigMath.acos(n("-0.5"))), 1e-15);
	}

	@Test
	void powersAndTheirSpecialCases() {
		assertEquals(n("1024"), BigMath.pow(n("2"), n("10")));
		assertEquals(n("-512"), BigMath.pow(n("-8"), n("3")));
		assertEquals(n("0.125"), BigMath.powInt(n("2"), -3));
		assertEquals(n("1"), BigMath.pow(n("7"), n("0")));
		assertEquals(BigFloat.INFINITE, BigMath.pow(n("0"), n("-1")).classify());
		// a negative base with a fractional exponent is not a number, and raises the invalid flag
		assertTrue(BigMath.pow(n("-8"), n("0.5")).isNaN());
		// Bit 0 of the factory mode is expected to be set by the invalid power just above, so this
		// check must follow it.
		assertEquals(1, F.mode() & 1);
	}
}
