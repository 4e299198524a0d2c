/*
 * Checks prime factorisation, conversion of doubles to fractions, periodic reduction, rounding and
 * logarithms, and the parsing, formatting and arithmetic of the fraction types.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class NumberTheoryTest {

	@Test
	void factorsAndFractions() {
		// 360 = 2^3 * 3^2 * 5; factors come in ascending order with repeats.
		assertEquals(Arrays.asList(2, 2, 2, 3, 3, 5), IntegerFactors.primeFactors(360));
		// A prime yields a one-element list holding itself.
		assertEquals(Arrays.asList(7919), IntegerFactors.primeFactors(7919));
		// 0.75 comes back reduced to 3/4.
		Fraction f = RationalApproximator.toFraction(0.75);
		assertEquals(3, f.getNumerator());
		assertEquals(4, f.getDenominator());
		// -1/3 has no exact double, so only the value is compared, within 1e-9.
		assertEquals(-1.0 / 3, RationalApproximator.toFraction(-1.0 / 3).doubleValue(), 1e-9);
	}

	@Test
	void periodicReductionAndRounding() {
		// The results match reduction into [0, 2): 10.5 - 5*2 = 0.5 and -0.5 + 2 = 1.5.
		assertEquals(0.5, MathUtil.scaleAndShift(10.5, 2.0, 0.0), 1e-12);
		assertEquals(1.5, MathUtil.scaleAndShift(-0.5, 2.0, 0.0), 1e-12);
		// Expected exactly 2.35 with zero tolerance, although 2.345 has no exact binary form.
		assertEquals(2.35, MathUtil.round(2.345, 2), 0);
		// The first argument is the base: log2 8 = 3.
		assertEquals(3.0, MathUtil.log(2, 8), 1e-12);
	}

	@Test
	void fractionFormatParses() throws java.text.ParseException {
		MixedFractionFormat f = new MixedFractionFormat(BaseFractionFormat.getDefaultNumberFormat(java.util.Locale.US));
		// Spaces are skipped and the result is reduced: 6/8 = 3/4.
		assertEquals(new Fraction(3, 4), f.parse(" 6 / 8"));
		assertEquals(new Fraction(5, 1), f.parse("5"));
		assertThrows(ParsingException.class, () -> f.parse("x/2"));
		assertThrows(IllegalArgumentException.class, () -> f.format("text"));
		FractionFormat exact = new FractionFormat(BaseFractionFormat.getDefaultNumberFormat(java.util.Locale.US));
		assertEquals(new ValueKind2(3, 4), exact.parse("6/8"));
		// A missing numerator throws the checked ParseException.
		assertThrows(java.text.ParseException.class, () -> exact.parse("/8"));
		// 3/4 divided by -1/2 = -3/2, with the sign on the numerator.
		assertEquals(new ValueKind2(-3, 2), new ValueKind2(3, 4).divide(new ValueKind2(-1, 2)));
		assertEquals(new ValueKind2(-3, 2), new ValueKind2(3, 2).negate());
		assertThrows(MathException2.class, () -> ValueKind2.ONE.divide(ValueKind2.ZERO));
		// A new field matrix is filled with the field's zero.
		assertEquals(ValueKind2.ZERO, MatrixUtils.createFieldMatrix(new ValueKind2(1, 3).getField(), 2, 2).getEntry(1, 1));
	}
}
