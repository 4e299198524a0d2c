package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class NumberMathTest {

	/** Floating point applies when either side is a double, a float or a text with a fraction; big decimals stay exact. */
	@Test
	void floatingPointAppliesAndKeepsBigDecimals() {
		NumberMath math = new NumberMath();
		assertTrue(math.appliesTo(1, 2.5f));
		assertTrue(math.appliesTo("1.5", 2));
		assertTrue(math.appliesTo(1, "2e3"));
		// "12" has no fraction, so integer math applies. "1.x" does not parse as a number.
		assertFalse(math.appliesTo("12", 3));
		assertFalse(math.appliesTo("1.x", 3));
		assertEquals(3.5, math.add(1, 2.5));
		// A big decimal operand keeps the result a BigDecimal, so 1.0 + 2.5 compares equal to 3.5
		// at scale 1.
		assertEquals(new BigDecimal("3.5"), math.add(new BigDecimal("1.0"), 2.5));
		// 7 % 3.0 = 1.0, a double.
		assertEquals(1.0, math.remainder(7, 3.0));
	}
}
